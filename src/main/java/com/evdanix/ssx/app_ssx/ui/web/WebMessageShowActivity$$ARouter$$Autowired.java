/*
 * Copies a WebMessageShowActivity's launch Intent extras into its fields when ARouter injection
 * runs for it. The number and boolean keys ("htmlID", "sku", "publishtime", "showConsult") keep
 * the field's current value when absent. The string keys leave the field null when absent.
 */
package com.evdanix.ssx.app_ssx.ui.web;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class WebMessageShowActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    WebMessageShowActivity substitute = (WebMessageShowActivity)target;
    // "htmlID" fills messageId, which WebMessageShowActivity uses to build the message page
    // address when htmlUrl gives no usable link.
    substitute.messageId = substitute.getIntent().getIntExtra("htmlID", substitute.messageId);
    substitute.title = substitute.getIntent().getStringExtra("title");
    substitute.sku = substitute.getIntent().getIntExtra("sku", substitute.sku);
    substitute.publishTime = substitute.getIntent().getLongExtra("publishtime", substitute.publishTime);
    substitute.imageUrl = substitute.getIntent().getStringExtra("imgurl");
    substitute.htmlUrl = substitute.getIntent().getStringExtra("htmlUrl");
    substitute.messageType = substitute.getIntent().getStringExtra("msgType");
    substitute.wxPath = substitute.getIntent().getStringExtra("wxPath");
    substitute.wxOriginId = substitute.getIntent().getStringExtra("wxOriginId");
    substitute.showConsult = substitute.getIntent().getBooleanExtra("showConsult", substitute.showConsult);
  }
}
