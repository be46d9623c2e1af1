/*
 * Makes the shared item-config DAO read and write the homework database. Configs are saved there,
 * and lookups by parent, by id and for the current SKU's root are answered from there. Errors are
 * caught and printed, giving false or null.
 */
package com.evdanix.online_qbank.dao;

import android.content.Context;

import com.example.duia.olqbank.app.UserSession;
import com.example.duia.olqbank.bean.ItemConfig;
import com.example.duia.olqbank.db.ItemConfigDao;
import com.lidroid.xutils.db.sqlite.Selector;
import com.lidroid.xutils.exception.DbException;

import java.util.List;

public class ItemConfigDaoImpl extends ItemConfigDao {

	public ItemConfigDaoImpl(Context context) {
		super(context);
	}

	public boolean saveItemConfigs(List<ItemConfig> itemConfigs) {
		boolean flag = false;
		try {
			DbProvider.getHomeworkDb(UserSession.getContext()).saveOrUpdateAll(itemConfigs);
			flag = true;
		} catch (DbException e) {
			e.printStackTrace();
		}
		return flag;
	}
	
	@Override
	public List<ItemConfig> getItemConfigsByPid(int parentid) {
		List<ItemConfig> infos = null;
		try {
			// Returns the direct children of parentid, sorted on is_leaf in descending order, or
			// null on error.
			infos = DbProvider.getHomeworkDb(UserSession.getContext()).findAll(
					Selector.from(ItemConfig.class)
							.where("parent_id", "=", parentid)
							.orderBy("is_leaf", true));
		} catch (DbException e) {
			e.printStackTrace();
		}
		return infos;
	}
	
	@Override
	public ItemConfig getItemConfigBySkuId() {
		ItemConfig itemConfig=null;
		try {
			// The root config is the row with parent_id 0 for the current SKU. This lookup reads
			// the SKU from getCurrentSku, not from getSkuInfo.
			itemConfig=DbProvider.getHomeworkDb(UserSession.getContext()).findFirst(
					Selector.from(ItemConfig.class).where("parent_id", "=", 0).
					and("sku_id", "=", UserSession.getCurrentSku().getSkuCode()));
		} catch (DbException e) {
			e.printStackTrace();
		}
		return itemConfig;
	}
	
	@Override
	public List<ItemConfig> getItemConfigsByPidPid(ItemConfig itemConfig) {
		List<ItemConfig> infos=null;
		try {
			// Returns every config that shares the given config's parent, the given config
			// included.
			infos=DbProvider.getHomeworkDb(UserSession.getContext()).findAll(Selector.from(ItemConfig.class)
					.where("parent_id", "=", itemConfig.getParent_id()).orderBy("is_leaf", true));
		} catch (DbException e) {
			e.printStackTrace();
		}
		return infos;
	}
	
	@Override
	public ItemConfig getItemConfigById(int id) {
		ItemConfig itemConfig=null;
		try {
			itemConfig=DbProvider.getHomeworkDb(UserSession.getContext()).findFirst(Selector.from(ItemConfig.class).where("id", "=", id));
		} catch (DbException e) {
			e.printStackTrace();
		}
		return itemConfig;
	}

    /** The answer screens' and the report's names for saveItemConfigs. */
    public boolean saveAll(List<ItemConfig> itemConfigs) {
        return saveItemConfigs(itemConfigs);
    }

    /**
     * A second name with the same behavior as saveAll.
     */
    public boolean saveItemConfigList(List<ItemConfig> itemConfigs) {
        return saveItemConfigs(itemConfigs);
    }
}
