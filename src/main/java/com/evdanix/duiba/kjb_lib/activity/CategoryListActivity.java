package com.evdanix.duiba.kjb_lib.activity;

/**
 * The old forum's screen for the category list (ActivityNavigator.startCategoryList). The tree has only its name: callers use nothing but the class.
 */
public class CategoryListActivity extends BaseActivity {
}
