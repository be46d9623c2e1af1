/*
 * Wraps a payload t with a view type. getViewType returns -1 instead of the stored type when the
 * payload is null or, checked per payload class, holds nothing to show.
 */
package com.evdanix.ssx.lib_common.ssx.bean;

import java.util.List;

//需要处理的地方
//1.解决集合和对象类型
//2.解决相关集合没有对象,相关对象没有数据的逻辑
public class BaseHomeBean<T> {

    private T t;
    private int viewType;

    public T getT() {
        return t;
    }

    public int getViewType() {
        // A null payload gives -1, except when viewType is 8, which is returned even with no data.
        if (t == null && viewType != 8) {
            return -1;
        }
        if (t instanceof QbankBean) {
            if (((QbankBean) t).getChapter() == null && ((QbankBean) t).getJmyt() == null) {
                return -1;
            }
            // Both lists must be non-null and empty to return -1. For example, jmyt null with an
            // empty chapter list still returns viewType.
            if (((QbankBean) t).getJmyt() != null
                    && ((QbankBean) t).getJmyt().size() == 0
                    && ((QbankBean) t).getChapter() != null
                    && ((QbankBean) t).getChapter().size() == 0) {
                return -1;
            }
            return viewType;
        } else if (t instanceof ForumBean) {
            if (((ForumBean) t).getHot3Beans() == null
                    && ((ForumBean) t).getTopicBeans() == null
                    && ((ForumBean) t).getHot4Beans() == null) {
                return -1;
            }
            // As with QbankBean, -1 needs all three lists null in the first check, or all non-null
            // and empty in the second. A mix of null and empty lists keeps viewType.
            if (((ForumBean) t).getTopicBeans() != null
                    && ((ForumBean) t).getTopicBeans().size() == 0
                    && ((ForumBean) t).getHot3Beans() != null
                    && ((ForumBean) t).getHot3Beans().size() == 0
                    && ((ForumBean) t).getHot4Beans() != null
                    && ((ForumBean) t).getHot4Beans().size() == 0) {
                return -1;
            }
            return viewType;
        } else if (t instanceof TmallShopBean) {
            // A TmallShopBean with at least one poster falls through to the final return of
            // viewType.
            if (((TmallShopBean) t).getPosterBeans() == null
                    || ((TmallShopBean) t).getPosterBeans().size() <= 0) {
                return -1;
            }
        } else if (t instanceof List) {
            if (((List) t).size() > 0)
                return viewType;
            else
                return -1;
        }
        return viewType;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }

    public void setT(T t) {
        this.t = t;
    }
}
