package com.galdador.ehealth.event;

/**
 * 药店直付激活已确认：激活流程中的界面收到后关闭
 */
public class PharmacyRegisterEvent {
}
