/*
 * Holds nine string settings as public fields, each with a getter and setter, and the field names
 * match the key strings in ParameterContract. Only param2Str combines values, and it reads just
 * five of the nine fields.
 */
package com.evdanix.living_sdk.living.ui.control.parameter;

public class Parameter {
    /**麦克风开关*/
    public String paramMIKE;
    /**话笔开关*/
    public String paramHB;
    /**窗帘开关*/
    public String paramZL;
    /**点赞开关*/
    public String paramFASTIN;
    /**签到开关*/
    public String paramSIGN;

    public String paramSHARE;

    public String paramZX;

    public String paramPPT;

    public String paramOFFLINE;

    /**
     * Joins paramZX, paramPPT, paramOFFLINE, paramSHARE and paramSIGN in that order, with "|"
     * after each one including the last. For example, ZX="1", PPT="0", OFFLINE="1", SHARE="1" and
     * SIGN="0" give "1|0|1|1|0|". A null field appears as the text "null".
     */
    public String param2Str() {
        return paramZX +"|"+paramPPT+"|"+paramOFFLINE+"|"+paramSHARE+"|"+paramSIGN+"|";
    }

    public String getParamMIKE() {
        return paramMIKE;
    }

    public void setParamMIKE(String paramMIKE) {
        this.paramMIKE = paramMIKE;
    }

    public String getParamHB() {
        return paramHB;
    }

    public void setParamHB(String paramHB) {
        this.paramHB = paramHB;
    }

    public String getParamZL() {
        return paramZL;
    }

    public void setParamZL(String paramZL) {
        this.paramZL = paramZL;
    }

    public String getParamFASTIN() {
        return paramFASTIN;
    }

    public void setParamFASTIN(String paramFASTIN) {
        this.paramFASTIN = paramFASTIN;
    }

    public String getParamSIGN() {
        return paramSIGN;
    }

    public void setParamSIGN(String paramSIGN) {
        this.paramSIGN = paramSIGN;
    }

    public String getParamSHARE() {
        return paramSHARE;
    }

    public void setParamSHARE(String paramSHARE) {
        this.paramSHARE = paramSHARE;
    }

    public String getParamZX() {
        return paramZX;
    }

    public void setParamZX(String paramZX) {
        this.paramZX = paramZX;
    }

    public String getParamPPT() {
        return paramPPT;
    }

    public void setParamPPT(String paramPPT) {
        this.paramPPT = paramPPT;
    }

    public String getParamOFFLINE() {
        return paramOFFLINE;
    }

    public void setParamOFFLINE(String paramOFFLINE) {
        this.paramOFFLINE = paramOFFLINE;
    }
}
