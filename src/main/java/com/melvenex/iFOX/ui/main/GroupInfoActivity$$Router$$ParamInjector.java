/*
 * Copies the "groupId" extra from the launching Intent's extras into
 * GroupInfoActivity.groupIdString, and keeps the field's current value when that key is absent.
 */
package com.melvenex.iFOX.ui.main;

import android.content.Intent;
import android.os.Bundle;

import com.chenenyu.router.ParamInjector;

public class GroupInfoActivity$$Router$$ParamInjector implements ParamInjector {
  @Override
  public void inject(Object o) {
    GroupInfoActivity t = (GroupInfoActivity) o;
    Intent i = t.getIntent();
    Bundle b = i.getExtras();
    t.groupIdString = b.getString("groupId", t.groupIdString);

  }
}
