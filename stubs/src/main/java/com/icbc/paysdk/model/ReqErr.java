// Stand-in for the ICBC pay SDK's request error (see ICBCAPI): a request that could not be read.
package com.icbc.paysdk.model;

public class ReqErr {
}
