/*
 * Serializable name and value pair of Strings. Both are null until set, and the class gives
 * neither any meaning.
 */
package com.galdador.model;

import java.io.Serializable;

public class TFieldConfig implements Serializable {
    private String FIELD_NAME;
    private String FIELD_VALUE;

    public String getFIELD_NAME() {
        return FIELD_NAME;
    }

    public void setFIELD_NAME(String FIELD_NAME) {
        this.FIELD_NAME = FIELD_NAME;
    }

    public String getFIELD_VALUE() {
        return FIELD_VALUE;
    }

    public void setFIELD_VALUE(String FIELD_VALUE) {
        this.FIELD_VALUE = FIELD_VALUE;
    }
}
