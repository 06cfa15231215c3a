/*
 * Radio group listener on the config test screen that saves the server domain matching the checked
 * button.
 */
package com.dordavia;

import android.widget.RadioGroup;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.dordavia.prefs.AppPreferences;

/**
 * 环境选择
 *
 */
class ServerDomainCheckListener implements RadioGroup.OnCheckedChangeListener {
  final ConfigTestActivity activity;

  ServerDomainCheckListener(ConfigTestActivity activity) {
    this.activity = activity;
  }

  @Instrumented
  @Override
  public void onCheckedChanged(RadioGroup group, int checkedId) {
    VdsAgent.onCheckedChanged(this, group, checkedId);

    // The checked id is used directly as an index into domains, so button ids must equal list
    // positions or the lookup fails.
    AppPreferences.getInstance().saveServerDomain(activity.domains.get(checkedId));
  }
}
