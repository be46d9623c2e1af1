package com.evdanix.ssx.app_ssx.viewmodel;

import com.evdanix.ssx.lib_common.viewmodel.BaseViewModel;

/**
 * The Me tab's data (user info, invitations, coupons, flash sale).
 */
public class SSXUserInfoVM extends BaseViewModel {
}
