package com.galdador.ehealth.ui.user;

/**
 * 找回密码第二步：校验通过的用户设置新密码，与用户信息设置相同（UpdateUserInfoActivity 的绑定与提交）
 */
public class FindPwdSecondActivity extends UpdateUserInfoActivity {
}
