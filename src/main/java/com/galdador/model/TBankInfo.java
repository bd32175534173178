/*
 * Serializable record of a bank account with its site, bank code, bank name, holder name and
 * number, all Strings. The bank code and the bank name are separate fields, so setting one never
 * updates the other.
 */
package com.galdador.model;

import java.io.Serializable;

/**
 * 银行账户信息
 */
public class TBankInfo implements Serializable {
    private String ACCT_BANKSITE;
    private String ACCT_BANK_CODE;
    private String ACCT_BANK_NAME;
    private String ACCT_NAME;
    /**
     * Kept as a String so that leading zeros and long digit runs are stored exactly, which a
     * numeric type would lose.
     */
    private String ACCT_NO;

    public String getACCT_BANKSITE() {
        return ACCT_BANKSITE;
    }

    public void setACCT_BANKSITE(String ACCT_BANKSITE) {
        this.ACCT_BANKSITE = ACCT_BANKSITE;
    }

    public String getACCT_BANK_CODE() {
        return ACCT_BANK_CODE;
    }

    public void setACCT_BANK_CODE(String ACCT_BANK_CODE) {
        this.ACCT_BANK_CODE = ACCT_BANK_CODE;
    }

    public String getACCT_BANK_NAME() {
        return ACCT_BANK_NAME;
    }

    public void setACCT_BANK_NAME(String ACCT_BANK_NAME) {
        this.ACCT_BANK_NAME = ACCT_BANK_NAME;
    }

    public String getACCT_NAME() {
        return ACCT_NAME;
    }

    public void setACCT_NAME(String ACCT_NAME) {
        this.ACCT_NAME = ACCT_NAME;
    }

    public String getACCT_NO() {
        return ACCT_NO;
    }

    public void setACCT_NO(String ACCT_NO) {
        this.ACCT_NO = ACCT_NO;
    }
}
