package com.evdanix.ssx.lib_common.ssx.bean;

import java.io.Serializable;

/**
 * One book mailing of UserMail. Serializable: the logistics screen gets it as an extra. Its
 * fields come with the screens that read them.
 */
public class UserMailList implements Serializable {
}
