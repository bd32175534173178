package com.galdador.model;

import com.galdador.ehealth.response.ResultResponse;

/**
 * 药店直付开通审核结果
 */
public class PharmacyRegisterResult extends ResultResponse {
}
