/*
 * Holds one claim report's data as plain text, so it can be passed between layers and serialized
 * as one object. Every field is a private String that starts as null. Outside deserialization, a
 * field changes only through its own setter, which stores the argument unchanged, and each getter
 * returns the stored reference. The fields fall into two commented groups, report-entry details
 * and report-query results, but nothing enforces that split, and any field can be set at any time.
 * No method touches more than one field, so keeping related values consistent is up to the
 * callers.
 */
package com.galdador.model;

import java.io.Serializable;

/**
 * Implementing Serializable lets default Java serialization write every field; all of them are
 * Strings and so are serializable, and null fields are written as null. No serialVersionUID is
 * declared, so the runtime computes one from the class's shape. Adding, removing or retyping a
 * field changes that value, and instances serialized earlier then fail to deserialize with
 * InvalidClassException. No equals, hashCode or toString is overridden, so two instances holding
 * identical values are still unequal, and a HashSet keeps both.
 */
public class YDReportCaseInfo implements Serializable {


    /**
     * 报案信息属性
     */
    private String CERT_TYPE_CODE;                                          //证件号类型代码
    /**
     * Codes such as this one are free text here. The setter accepts any string, so an unknown
     * code, an empty string and null are all stored, and only the reader can tell them apart.
     */
    private String MEME_SEX_CODE;                                          //被保险人性别
    /**
     * Dates in this class are strings with no format applied. String.compareTo orders them by
     * character, which matches calendar order only when every value uses one zero-padded layout.
     * For example, "2020-9-1" sorts after "2020-10-01" because '9' is greater than '1', even
     * though September comes first.
     */
    private String MEME_BIRTH;                                                          //被保险人生日
    private String MEME_RELATION_DESC;                                             //被保险人与申请人关系
    private String VISIT_NATION;                                                    //住院国家
    /**
     * The end date and the long-term marker on the next line are stored independently. Setting the
     * marker does not clear the end date, so a reader may find both filled.
     */
    private String VISIT_CERT_END_DT;                                             //住院证件有效期至
    private String VISIT_CERT_LAST;                                               //住院证件是否长期
    private String VISIT_CAREER;                                                    //住院职业
    private String VISIT_PHONE;                                                      //住院电话
    private String VISIT_ADDRESS;                                                   //住院地址
    /**
     * Yes/no values like this one are strings, not booleans. Boolean.parseBoolean returns true
     * only for "true" in any letter case and returns false for null, "", "Y" or "1", so readers
     * must know the stored form.
     */
    private String HAS_OTHER_INSURE;                                              //是否有其他保险
    private String ACCIDENT_PLACE;                                                  //事故地点
    private String ACCIDENT_DT;                                                      //事故日期
    /**
     * This relation and MEME_RELATION_DESC are two separate fields; setting one leaves the other
     * untouched.
     */
    private String APPLY_RELATION;                                                   //申请人与被保险人关系
    /**
     * APPLY_NAME_SC and the query-result APPLY_NAME below are distinct fields with distinct
     * accessors, so a value written through setAPPLY_NAME_SC is not returned by getAPPLY_NAME.
     */
    private String APPLY_NAME_SC;                                                   //申请人中文姓名
    private String APPLY_SEX;                                                       //申请人性别
    /**
     * Age is a string, so arithmetic needs a parse. Integer.parseInt("35") gives 35, while an
     * empty string, null or " 35" each throw NumberFormatException.
     */
    private String APPLY_AGE;                                                       //申请人年龄
    private String APPLY_NATION;                                                    //申请人国籍
    private String APPLY_CERT_TYPE;                                                 //申请人证件类型
    /**
     * This _SC certificate number and APPLY_CERT_ID in the query group are separate storage;
     * filling one does not fill the other.
     */
    private String APPLY_CERT_ID_SC;                                                //申请人证件号码
    private String APPLY_CERT_END_DT;                                               //申请人证件有效期至
    private String APPLY_CERT_LAST;                                                 //申请人证件是否长期
    private String APPLY_CAREER;                                                    //申请人职业
    /**
     * APPLY_PHONE_SC and PHONE_NUM are stored separately, and nothing copies one into the other.
     */
    private String APPLY_PHONE_SC;                                                  //申请人电话
    private String APPLY_ADDRESS;                                                   //申请人地址
    /**
     * The beneficiary fields match the applicant fields except that there is no beneficiary age.
     * They share no storage with the applicant fields, so copying applicant details over takes one
     * setter call per field.
     */
    private String BENEFIT_RELATION;                                                //受益人与申请人关系
    private String BENEFIT_NAME;                                                    //受益人姓名
    private String BENEFIT_SEX;                                                     //受益人性别
    private String BENEFIT_NATION;                                                  //受益人国籍
    private String BENEFIT_CERT_TYPE;                                               //受益人证件类型
    private String BENEFIT_CERT_ID;                                                 //受益人证件号码
    private String BENEFIT_CERT_END_DT;                                             //受益人证件有效期至
    private String BENEFIT_CERT_LAST;                                               //受益人证件是否长期
    private String BENEFIT_CAREER;                                                  //受益人职业
    private String BENEFIT_PHONE;                                                   //受益人电话
    private String BENEFIT_ADDRESS;                                                 //受益人地址



    /***
     * 报案查询结果属性
     */
    private String APPLY_NAME;                    //联系人姓名
    private String APPLY_CERT_ID;                 //联系人证件号码
    /**
     * Like the other flags, this accepts any string, and nothing restricts it to a fixed set of
     * values.
     */
    private String REVIEW_CHECK_FLAG;             //审核标记
    private String CARD_HOLDER_CERT_ID;           //持卡人证件号
    /**
     * REPT_KY and REPT_ID are two independent values. Neither is computed from the other, so code
     * that looks a report up by one needs that one filled through its own setter.
     */
    private String REPT_KY;                       //报案流水号
    private String REPT_ID;                       //报案序号
    /**
     * The code and name pairs here, COMP_ID with COMP_NAME and MNG_ID with MNG_NAME, are set
     * separately. A changed code keeps its old name until the matching name setter is called too.
     */
    private String COMP_ID;                       //分公司代码
    private String COMP_NAME;                     //分公司名称
    private String MNG_ID;                        //机构代码
    private String MNG_NAME;                      //机构名称
    /**
     * CLBC_KY and CLBC_ID are two independent strings, like the REPT pair above; no method keeps
     * them in step.
     */
    private String CLBC_KY;                       //状态流水号
    private String CLBC_ID;                       //流程编号
    private String CLAP_KY;                       //理赔流水号
    private String MEME_KY;                       //被保险人流水号
    private String MEME_NAME;                     //被保险人姓名
    private String CASE_TYPE;                     //案件类型
    /**
     * The amount is text, so it carries no scale or rounding rule. new BigDecimal("1200.50") keeps
     * two decimals: it is unequal to new BigDecimal("1200.5") under equals but equal under
     * compareTo.
     */
    private String APPL_AMT;                      //报案金额（使用申请金额代替）
    private String DEDE_NAME;                     //出险原因
    /**
     * Nothing checks that the start date comes before the end date, so a reversed pair is stored
     * as given.
     */
    private String VISIT_FRM_DT;                  //住院从日期
    private String VISIT_TO_DT;                   //住院到日期
    /**
     * QUEUE_DESC is not derived from QUEUE_CODE; updating the code alone leaves the previous
     * description in place.
     */
    private String QUEUE_CODE;                    //当前队列代码
    private String QUEUE_DESC;                    //当前队列代码描述
    /**
     * The sync flag is plain text. The class neither sets nor reads it, so every change comes from
     * a caller.
     */
    private String SYNC_FLAG;                     //同步标志
    private String BANK_CODE;                     //银行代码
    private String BANK_NAME;                     //银行名称
    /**
     * Keeping the account number as a string preserves leading zeros, as it does for ZIP_CODE and
     * the phone numbers. As a long, "00123" would become 123.
     */
    private String ACCOUNT_NO;                    //银行账号
    private String ACCOUNT_NAME;                  //银行开户名
    private String ZIP_CODE;                      //邮编
    private String ADDRESS;                       //地址
    private String PHONE_NUM;                     //联系电话号码
    /**
     * The create, review and confirm times are independent strings. The class does not require a
     * review to follow creation, or a confirmation to follow review.
     */
    private String REPT_CREATE_DT;                     //报案时间
    private String REPT_CREATE_USER;                     //操作人员
    private String REPT_REVIEW_DT;                     //理赔审核时间
    private String REPT_REVIEW_USER;                     //审核人员
    private String REPT_CONFIRM_DT;                     //理算时间
    private String REPT_REVIEW_COMMENT;                     //审核批注
    private String MEME_CERT_ID;                      //被保险人证件号码
    private String PLATFORM;                          //来源
    /**
     * Both counts are strings. The setter accepts "0", "" and null alike, and only "0" parses with
     * Integer.parseInt.
     */
    private String IMG_COUNT;                         //影像件张数
    private String CLIV_COUNT;                        //账单信息数
    private String BANK_SITE;                         //银行分行名称
    private String EMAIL;                             //电子邮件地址
    private String HPHP_NAME;                         //医院名称
    /**
     * MAIN_MEME_KY is separate from MEME_KY. The class does not require them to be equal or
     * different; each is set through its own setter.
     */
    private String MAIN_MEME_KY;                      //主被保险人识别码
    /**
     * The submit flag, date and user are set independently. Setting the flag does not record when
     * or by whom unless the other two setters are also called.
     */
    private String INVOICE_SUBMIT_FLAG;               //材料是否全部提交
    private String INVOICE_SUBMIT_DT;               //材料最终提交时间
    private String INVOICE_SUBMIT_USER;               //材料提交用户
    private String REPT_CONFIRM_DESC;               //理赔结论
    private String CON_KY;               //保单明细识别码
    /**
     * This expiry and VISIT_CERT_END_DT are unlinked fields, so updating one leaves the other as
     * it was.
     */
    private String MEME_CERT_VALIDITY;               //被保险人证件有效期至
    /**
     * Unlike its neighbours, this field has no inline note. Like them, it is an unchecked String
     * that stays null until setVISIT_TYPE is called.
     */
    private String VISIT_TYPE;

    /**
     * Under JavaBeans naming, this getter yields the property name CERT_TYPE_CODE, not
     * cERT_TYPE_CODE, because Introspector.decapitalize leaves a name unchanged when its first two
     * letters are capitals. Renaming any accessor therefore renames the property that reflective
     * binding sees.
     */
    public String getCERT_TYPE_CODE() {
        return CERT_TYPE_CODE;

    }

    /**
     * Stores the reference as given, with no trimming or check. Surrounding spaces and empty
     * strings are kept, and passing null erases an earlier value. Every setter in the class
     * follows this pattern.
     */
    public void setCERT_TYPE_CODE(String CERT_TYPE_CODE) {
        this.CERT_TYPE_CODE = CERT_TYPE_CODE;
    }

    public String getMEME_SEX_CODE() {
        return MEME_SEX_CODE;
    }

    public void setMEME_SEX_CODE(String MEME_SEX_CODE) {
        this.MEME_SEX_CODE = MEME_SEX_CODE;
    }

    public String getMEME_BIRTH() {
        return MEME_BIRTH;
    }

    public void setMEME_BIRTH(String MEME_BIRTH) {
        this.MEME_BIRTH = MEME_BIRTH;
    }

    public String getMEME_RELATION_DESC() {
        return MEME_RELATION_DESC;
    }

    public void setMEME_RELATION_DESC(String MEME_RELATION_DESC) {
        this.MEME_RELATION_DESC = MEME_RELATION_DESC;
    }

    public String getVISIT_NATION() {
        return VISIT_NATION;
    }

    public void setVISIT_NATION(String VISIT_NATION) {
        this.VISIT_NATION = VISIT_NATION;
    }

    public String getVISIT_CERT_END_DT() {
        return VISIT_CERT_END_DT;
    }

    public void setVISIT_CERT_END_DT(String VISIT_CERT_END_DT) {
        this.VISIT_CERT_END_DT = VISIT_CERT_END_DT;
    }

    public String getVISIT_CERT_LAST() {
        return VISIT_CERT_LAST;
    }

    public void setVISIT_CERT_LAST(String VISIT_CERT_LAST) {
        this.VISIT_CERT_LAST = VISIT_CERT_LAST;
    }

    public String getVISIT_CAREER() {
        return VISIT_CAREER;
    }

    public void setVISIT_CAREER(String VISIT_CAREER) {
        this.VISIT_CAREER = VISIT_CAREER;
    }

    public String getVISIT_PHONE() {
        return VISIT_PHONE;
    }

    public void setVISIT_PHONE(String VISIT_PHONE) {
        this.VISIT_PHONE = VISIT_PHONE;
    }

    public String getVISIT_ADDRESS() {
        return VISIT_ADDRESS;
    }

    public void setVISIT_ADDRESS(String VISIT_ADDRESS) {
        this.VISIT_ADDRESS = VISIT_ADDRESS;
    }

    public String getHAS_OTHER_INSURE() {
        return HAS_OTHER_INSURE;
    }

    public void setHAS_OTHER_INSURE(String HAS_OTHER_INSURE) {
        this.HAS_OTHER_INSURE = HAS_OTHER_INSURE;
    }

    public String getACCIDENT_PLACE() {
        return ACCIDENT_PLACE;
    }

    public void setACCIDENT_PLACE(String ACCIDENT_PLACE) {
        this.ACCIDENT_PLACE = ACCIDENT_PLACE;
    }

    public String getACCIDENT_DT() {
        return ACCIDENT_DT;
    }

    public void setACCIDENT_DT(String ACCIDENT_DT) {
        this.ACCIDENT_DT = ACCIDENT_DT;
    }

    public String getAPPLY_RELATION() {
        return APPLY_RELATION;
    }

    public void setAPPLY_RELATION(String APPLY_RELATION) {
        this.APPLY_RELATION = APPLY_RELATION;
    }

    public String getAPPLY_NAME_SC() {
        return APPLY_NAME_SC;
    }

    public void setAPPLY_NAME_SC(String APPLY_NAME_SC) {
        this.APPLY_NAME_SC = APPLY_NAME_SC;
    }

    public String getAPPLY_SEX() {
        return APPLY_SEX;
    }

    public void setAPPLY_SEX(String APPLY_SEX) {
        this.APPLY_SEX = APPLY_SEX;
    }

    /**
     * Returns the raw text, not a number. A caller that needs an integer must parse it and handle
     * an empty or null value itself.
     */
    public String getAPPLY_AGE() {
        return APPLY_AGE;
    }

    public void setAPPLY_AGE(String APPLY_AGE) {
        this.APPLY_AGE = APPLY_AGE;
    }

    public String getAPPLY_NATION() {
        return APPLY_NATION;
    }

    public void setAPPLY_NATION(String APPLY_NATION) {
        this.APPLY_NATION = APPLY_NATION;
    }

    public String getAPPLY_CERT_TYPE() {
        return APPLY_CERT_TYPE;
    }

    public void setAPPLY_CERT_TYPE(String APPLY_CERT_TYPE) {
        this.APPLY_CERT_TYPE = APPLY_CERT_TYPE;
    }

    /**
     * Reads only the _SC field. getAPPLY_CERT_ID further down returns a different field, which may
     * hold a different value or null.
     */
    public String getAPPLY_CERT_ID_SC() {
        return APPLY_CERT_ID_SC;
    }

    public void setAPPLY_CERT_ID_SC(String APPLY_CERT_ID_SC) {
        this.APPLY_CERT_ID_SC = APPLY_CERT_ID_SC;
    }

    public String getAPPLY_CERT_END_DT() {
        return APPLY_CERT_END_DT;
    }

    public void setAPPLY_CERT_END_DT(String APPLY_CERT_END_DT) {
        this.APPLY_CERT_END_DT = APPLY_CERT_END_DT;
    }

    public String getAPPLY_CERT_LAST() {
        return APPLY_CERT_LAST;
    }

    public void setAPPLY_CERT_LAST(String APPLY_CERT_LAST) {
        this.APPLY_CERT_LAST = APPLY_CERT_LAST;
    }

    public String getAPPLY_CAREER() {
        return APPLY_CAREER;
    }

    public void setAPPLY_CAREER(String APPLY_CAREER) {
        this.APPLY_CAREER = APPLY_CAREER;
    }

    public String getAPPLY_PHONE_SC() {
        return APPLY_PHONE_SC;
    }

    public void setAPPLY_PHONE_SC(String APPLY_PHONE_SC) {
        this.APPLY_PHONE_SC = APPLY_PHONE_SC;
    }

    public String getAPPLY_ADDRESS() {
        return APPLY_ADDRESS;
    }

    public void setAPPLY_ADDRESS(String APPLY_ADDRESS) {
        this.APPLY_ADDRESS = APPLY_ADDRESS;
    }

    /**
     * The beneficiary accessors start here. They read and write only the BENEFIT_ fields, never
     * the applicant fields above.
     */
    public String getBENEFIT_RELATION() {
        return BENEFIT_RELATION;
    }

    public void setBENEFIT_RELATION(String BENEFIT_RELATION) {
        this.BENEFIT_RELATION = BENEFIT_RELATION;
    }

    public String getBENEFIT_NAME() {
        return BENEFIT_NAME;
    }

    public void setBENEFIT_NAME(String BENEFIT_NAME) {
        this.BENEFIT_NAME = BENEFIT_NAME;
    }

    public String getBENEFIT_SEX() {
        return BENEFIT_SEX;
    }

    public void setBENEFIT_SEX(String BENEFIT_SEX) {
        this.BENEFIT_SEX = BENEFIT_SEX;
    }

    public String getBENEFIT_NATION() {
        return BENEFIT_NATION;
    }

    public void setBENEFIT_NATION(String BENEFIT_NATION) {
        this.BENEFIT_NATION = BENEFIT_NATION;
    }

    public String getBENEFIT_CERT_TYPE() {
        return BENEFIT_CERT_TYPE;
    }

    public void setBENEFIT_CERT_TYPE(String BENEFIT_CERT_TYPE) {
        this.BENEFIT_CERT_TYPE = BENEFIT_CERT_TYPE;
    }

    public String getBENEFIT_CERT_ID() {
        return BENEFIT_CERT_ID;
    }

    public void setBENEFIT_CERT_ID(String BENEFIT_CERT_ID) {
        this.BENEFIT_CERT_ID = BENEFIT_CERT_ID;
    }

    public String getBENEFIT_CERT_END_DT() {
        return BENEFIT_CERT_END_DT;
    }

    public void setBENEFIT_CERT_END_DT(String BENEFIT_CERT_END_DT) {
        this.BENEFIT_CERT_END_DT = BENEFIT_CERT_END_DT;
    }

    public String getBENEFIT_CERT_LAST() {
        return BENEFIT_CERT_LAST;
    }

    public void setBENEFIT_CERT_LAST(String BENEFIT_CERT_LAST) {
        this.BENEFIT_CERT_LAST = BENEFIT_CERT_LAST;
    }

    public String getBENEFIT_CAREER() {
        return BENEFIT_CAREER;
    }

    public void setBENEFIT_CAREER(String BENEFIT_CAREER) {
        this.BENEFIT_CAREER = BENEFIT_CAREER;
    }

    public String getBENEFIT_PHONE() {
        return BENEFIT_PHONE;
    }

    public void setBENEFIT_PHONE(String BENEFIT_PHONE) {
        this.BENEFIT_PHONE = BENEFIT_PHONE;
    }

    public String getBENEFIT_ADDRESS() {
        return BENEFIT_ADDRESS;
    }

    public void setBENEFIT_ADDRESS(String BENEFIT_ADDRESS) {
        this.BENEFIT_ADDRESS = BENEFIT_ADDRESS;
    }


    /**
     * This getter belongs to the query-result group and does not fall back to APPLY_NAME_SC when
     * its own field is null.
     */
    public String getAPPLY_NAME() {
        return APPLY_NAME;
    }

    public void setAPPLY_NAME(String APPLY_NAME) {
        this.APPLY_NAME = APPLY_NAME;
    }

    public String getAPPLY_CERT_ID() {
        return APPLY_CERT_ID;
    }

    public void setAPPLY_CERT_ID(String APPLY_CERT_ID) {
        this.APPLY_CERT_ID = APPLY_CERT_ID;
    }

    public String getREVIEW_CHECK_FLAG() {
        return REVIEW_CHECK_FLAG;
    }

    public void setREVIEW_CHECK_FLAG(String REVIEW_CHECK_FLAG) {
        this.REVIEW_CHECK_FLAG = REVIEW_CHECK_FLAG;
    }

    public String getCARD_HOLDER_CERT_ID() {
        return CARD_HOLDER_CERT_ID;
    }

    public void setCARD_HOLDER_CERT_ID(String CARD_HOLDER_CERT_ID) {
        this.CARD_HOLDER_CERT_ID = CARD_HOLDER_CERT_ID;
    }

    /**
     * Returns whatever the last setREPT_KY call stored, or null if it was never set. No default is
     * generated.
     */
    public String getREPT_KY() {
        return REPT_KY;
    }

    public void setREPT_KY(String REPT_KY) {
        this.REPT_KY = REPT_KY;
    }

    public String getREPT_ID() {
        return REPT_ID;
    }

    public void setREPT_ID(String REPT_ID) {
        this.REPT_ID = REPT_ID;
    }

    public String getCOMP_ID() {
        return COMP_ID;
    }

    public void setCOMP_ID(String COMP_ID) {
        this.COMP_ID = COMP_ID;
    }

    public String getCOMP_NAME() {
        return COMP_NAME;
    }

    public void setCOMP_NAME(String COMP_NAME) {
        this.COMP_NAME = COMP_NAME;
    }

    public String getMNG_ID() {
        return MNG_ID;
    }

    public void setMNG_ID(String MNG_ID) {
        this.MNG_ID = MNG_ID;
    }

    public String getMNG_NAME() {
        return MNG_NAME;
    }

    public void setMNG_NAME(String MNG_NAME) {
        this.MNG_NAME = MNG_NAME;
    }

    public String getCLBC_KY() {
        return CLBC_KY;
    }

    public void setCLBC_KY(String CLBC_KY) {
        this.CLBC_KY = CLBC_KY;
    }

    public String getCLBC_ID() {
        return CLBC_ID;
    }

    public void setCLBC_ID(String CLBC_ID) {
        this.CLBC_ID = CLBC_ID;
    }

    public String getCLAP_KY() {
        return CLAP_KY;
    }

    public void setCLAP_KY(String CLAP_KY) {
        this.CLAP_KY = CLAP_KY;
    }

    public String getMEME_KY() {
        return MEME_KY;
    }

    public void setMEME_KY(String MEME_KY) {
        this.MEME_KY = MEME_KY;
    }

    public String getMEME_NAME() {
        return MEME_NAME;
    }

    public void setMEME_NAME(String MEME_NAME) {
        this.MEME_NAME = MEME_NAME;
    }

    public String getCASE_TYPE() {
        return CASE_TYPE;
    }

    public void setCASE_TYPE(String CASE_TYPE) {
        this.CASE_TYPE = CASE_TYPE;
    }

    /**
     * Returns the unparsed amount text. Repeated calls return the same reference until setAPPL_AMT
     * replaces it.
     */
    public String getAPPL_AMT() {
        return APPL_AMT;
    }

    public void setAPPL_AMT(String APPL_AMT) {
        this.APPL_AMT = APPL_AMT;
    }

    public String getDEDE_NAME() {
        return DEDE_NAME;
    }

    public void setDEDE_NAME(String DEDE_NAME) {
        this.DEDE_NAME = DEDE_NAME;
    }

    /**
     * Returns the stored start date exactly as set. No conversion to a date type happens here, so
     * callers choose their own parser and pattern.
     */
    public String getVISIT_FRM_DT() {
        return VISIT_FRM_DT;
    }

    public void setVISIT_FRM_DT(String VISIT_FRM_DT) {
        this.VISIT_FRM_DT = VISIT_FRM_DT;
    }

    public String getVISIT_TO_DT() {
        return VISIT_TO_DT;
    }

    public void setVISIT_TO_DT(String VISIT_TO_DT) {
        this.VISIT_TO_DT = VISIT_TO_DT;
    }

    public String getQUEUE_CODE() {
        return QUEUE_CODE;
    }

    public void setQUEUE_CODE(String QUEUE_CODE) {
        this.QUEUE_CODE = QUEUE_CODE;
    }

    public String getQUEUE_DESC() {
        return QUEUE_DESC;
    }

    public void setQUEUE_DESC(String QUEUE_DESC) {
        this.QUEUE_DESC = QUEUE_DESC;
    }

    public String getSYNC_FLAG() {
        return SYNC_FLAG;
    }

    public void setSYNC_FLAG(String SYNC_FLAG) {
        this.SYNC_FLAG = SYNC_FLAG;
    }

    public String getBANK_CODE() {
        return BANK_CODE;
    }

    public void setBANK_CODE(String BANK_CODE) {
        this.BANK_CODE = BANK_CODE;
    }

    public String getBANK_NAME() {
        return BANK_NAME;
    }

    public void setBANK_NAME(String BANK_NAME) {
        this.BANK_NAME = BANK_NAME;
    }

    /**
     * Returns the full stored account number exactly as set. Any masking or formatting is up to
     * the caller.
     */
    public String getACCOUNT_NO() {
        return ACCOUNT_NO;
    }

    public void setACCOUNT_NO(String ACCOUNT_NO) {
        this.ACCOUNT_NO = ACCOUNT_NO;
    }

    public String getACCOUNT_NAME() {
        return ACCOUNT_NAME;
    }

    public void setACCOUNT_NAME(String ACCOUNT_NAME) {
        this.ACCOUNT_NAME = ACCOUNT_NAME;
    }

    public String getZIP_CODE() {
        return ZIP_CODE;
    }

    public void setZIP_CODE(String ZIP_CODE) {
        this.ZIP_CODE = ZIP_CODE;
    }

    public String getADDRESS() {
        return ADDRESS;
    }

    public void setADDRESS(String ADDRESS) {
        this.ADDRESS = ADDRESS;
    }

    public String getPHONE_NUM() {
        return PHONE_NUM;
    }

    public void setPHONE_NUM(String PHONE_NUM) {
        this.PHONE_NUM = PHONE_NUM;
    }

    public String getREPT_CREATE_DT() {
        return REPT_CREATE_DT;
    }

    public void setREPT_CREATE_DT(String REPT_CREATE_DT) {
        this.REPT_CREATE_DT = REPT_CREATE_DT;
    }

    public String getREPT_CREATE_USER() {
        return REPT_CREATE_USER;
    }

    public void setREPT_CREATE_USER(String REPT_CREATE_USER) {
        this.REPT_CREATE_USER = REPT_CREATE_USER;
    }

    public String getREPT_REVIEW_DT() {
        return REPT_REVIEW_DT;
    }

    public void setREPT_REVIEW_DT(String REPT_REVIEW_DT) {
        this.REPT_REVIEW_DT = REPT_REVIEW_DT;
    }

    public String getREPT_REVIEW_USER() {
        return REPT_REVIEW_USER;
    }

    public void setREPT_REVIEW_USER(String REPT_REVIEW_USER) {
        this.REPT_REVIEW_USER = REPT_REVIEW_USER;
    }

    public String getREPT_CONFIRM_DT() {
        return REPT_CONFIRM_DT;
    }

    public void setREPT_CONFIRM_DT(String REPT_CONFIRM_DT) {
        this.REPT_CONFIRM_DT = REPT_CONFIRM_DT;
    }

    public String getREPT_REVIEW_COMMENT() {
        return REPT_REVIEW_COMMENT;
    }

    public void setREPT_REVIEW_COMMENT(String REPT_REVIEW_COMMENT) {
        this.REPT_REVIEW_COMMENT = REPT_REVIEW_COMMENT;
    }

    public String getMEME_CERT_ID() {
        return MEME_CERT_ID;
    }

    public void setMEME_CERT_ID(String MEME_CERT_ID) {
        this.MEME_CERT_ID = MEME_CERT_ID;
    }

    public String getPLATFORM() {
        return PLATFORM;
    }

    public void setPLATFORM(String PLATFORM) {
        this.PLATFORM = PLATFORM;
    }

    /**
     * Returns the count as text, so adding two counts with + joins them: "3" + "2" gives "32", not
     * 5.
     */
    public String getIMG_COUNT() {
        return IMG_COUNT;
    }

    public void setIMG_COUNT(String IMG_COUNT) {
        this.IMG_COUNT = IMG_COUNT;
    }

    public String getCLIV_COUNT() {
        return CLIV_COUNT;
    }

    public void setCLIV_COUNT(String CLIV_COUNT) {
        this.CLIV_COUNT = CLIV_COUNT;
    }

    public String getBANK_SITE() {
        return BANK_SITE;
    }

    public void setBANK_SITE(String BANK_SITE) {
        this.BANK_SITE = BANK_SITE;
    }

    public String getEMAIL() {
        return EMAIL;
    }

    public void setEMAIL(String EMAIL) {
        this.EMAIL = EMAIL;
    }

    public String getHPHP_NAME() {
        return HPHP_NAME;
    }

    public void setHPHP_NAME(String HPHP_NAME) {
        this.HPHP_NAME = HPHP_NAME;
    }

    public String getMAIN_MEME_KY() {
        return MAIN_MEME_KY;
    }

    public void setMAIN_MEME_KY(String MAIN_MEME_KY) {
        this.MAIN_MEME_KY = MAIN_MEME_KY;
    }

    /**
     * Returns only the flag. The matching date and user come from getINVOICE_SUBMIT_DT and
     * getINVOICE_SUBMIT_USER, and may be null even when the flag is filled.
     */
    public String getINVOICE_SUBMIT_FLAG() {
        return INVOICE_SUBMIT_FLAG;
    }

    public void setINVOICE_SUBMIT_FLAG(String INVOICE_SUBMIT_FLAG) {
        this.INVOICE_SUBMIT_FLAG = INVOICE_SUBMIT_FLAG;
    }

    public String getINVOICE_SUBMIT_DT() {
        return INVOICE_SUBMIT_DT;
    }

    public void setINVOICE_SUBMIT_DT(String INVOICE_SUBMIT_DT) {
        this.INVOICE_SUBMIT_DT = INVOICE_SUBMIT_DT;
    }

    public String getINVOICE_SUBMIT_USER() {
        return INVOICE_SUBMIT_USER;
    }

    public void setINVOICE_SUBMIT_USER(String INVOICE_SUBMIT_USER) {
        this.INVOICE_SUBMIT_USER = INVOICE_SUBMIT_USER;
    }

    public String getREPT_CONFIRM_DESC() {
        return REPT_CONFIRM_DESC;
    }

    public void setREPT_CONFIRM_DESC(String REPT_CONFIRM_DESC) {
        this.REPT_CONFIRM_DESC = REPT_CONFIRM_DESC;
    }

    public String getCON_KY() {
        return CON_KY;
    }

    public void setCON_KY(String CON_KY) {
        this.CON_KY = CON_KY;
    }

    /**
     * Returns only this expiry value. It is not compared against any other date in the class.
     */
    public String getMEME_CERT_VALIDITY() {
        return MEME_CERT_VALIDITY;
    }

    public void setMEME_CERT_VALIDITY(String MEME_CERT_VALIDITY) {
        this.MEME_CERT_VALIDITY = MEME_CERT_VALIDITY;
    }

    public String getVISIT_TYPE() {
        return VISIT_TYPE;
    }

    /**
     * The last setter, like every other, replaces the field outright, and the previous value is
     * not kept anywhere.
     */
    public void setVISIT_TYPE(String VISIT_TYPE) {
        this.VISIT_TYPE = VISIT_TYPE;
    }
}
