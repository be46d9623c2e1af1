/*
 * Copies routed Intent extras into a SSXMainActivity's fields, with ARouter calling inject and
 * passing the activity as target. Both int extras fall back to the field's current value when
 * absent. The poster parameter is overwritten every time and becomes null when the extra is
 * missing.
 */
package com.evdanix.ssx.app_ssx.ui.main;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class SSXMainActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SSXMainActivity substitute = (SSXMainActivity)target;
    substitute.entryType = substitute.getIntent().getIntExtra("extra_entry_type", substitute.entryType);
    substitute.selectIndex = substitute.getIntent().getIntExtra("extra_select_index", substitute.selectIndex);
    substitute.posterJumpParam = substitute.getIntent().getStringExtra("extra_poster_jump_param");
  }
}
