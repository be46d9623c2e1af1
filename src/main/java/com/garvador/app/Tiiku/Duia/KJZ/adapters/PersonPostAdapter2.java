/*
 * Declares a list item type for PersonPostBean that adds no members of its own.
 */
package com.garvador.app.Tiiku.Duia.KJZ.adapters;

import com.garvador.app.Tiiku.Duia.KJZ.bean.PersonPostBean;

public class PersonPostAdapter2 extends BaseListItem<PersonPostBean> {

	
	
}
