/*
 * Copies the "passwordType" string extra into passwordTypeArg, keeping the field's current value
 * when that extra is absent.
 */
package com.melvenex.iFOX.ui.main;

import com.chenenyu.router.ParamInjector;

public class ChangePassWordActivity$$Router$$ParamInjector implements ParamInjector {
  @Override
  public void inject(Object o) {
    ChangePassWordActivity target = (ChangePassWordActivity) o;
    target.passwordTypeArg = target.getIntent().getExtras().getString("passwordType", target.passwordTypeArg);
  }
}
