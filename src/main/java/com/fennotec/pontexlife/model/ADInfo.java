package com.fennotec.pontexlife.model;

/**
 * One home-page banner slide (the home page keeps a list of them).
 */
public class ADInfo {
}
