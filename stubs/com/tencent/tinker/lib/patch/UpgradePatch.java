/*
 * Stand-in for Tencent Tinker's UpgradePatch (com.tencent.tinker.lib.patch, not served): handed to
 * Bugly's Beta.installTinker; no patch is ever applied here.
 */
package com.tencent.tinker.lib.patch;

public class UpgradePatch {
}
