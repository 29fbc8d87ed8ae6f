// Stand-in for the ICBC pay SDK's order request (see ICBCAPI): the signed order the server made.
package com.icbc.paysdk.model;

public class PayReq {
    private String interfaceName, interfaceVersion, tranData, merSignMsg, merCert;

    public String getInterfaceName() { return interfaceName; }
    public void setInterfaceName(String interfaceName) { this.interfaceName = interfaceName; }
    public String getInterfaceVersion() { return interfaceVersion; }
    public void setInterfaceVersion(String interfaceVersion) { this.interfaceVersion = interfaceVersion; }
    public String getTranData() { return tranData; }
    public void setTranData(String tranData) { this.tranData = tranData; }
    public String getMerSignMsg() { return merSignMsg; }
    public void setMerSignMsg(String merSignMsg) { this.merSignMsg = merSignMsg; }
    public String getMerCert() { return merCert; }
    public void setMerCert(String merCert) { this.merCert = merCert; }
}
