package cn.xiaoneng.model;

/**
 * Plain data holder with public fields only.
 */
public class ProductItem {
	//排序
	public int order;
	
	//标签
	public String label;
	
	//值
	public int value;
}
