package com.galdador.ehealth.event;

/**
 * 一个上传结束（成功或失败），可以开始下一个
 */
public class UploadNewTaskEvent {
}
