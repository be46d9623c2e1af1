/*
 * Backs a city auto-complete list and filters it by a typed prefix, matching both the city names
 * and precomputed pinyin strings. The constructor stores the cities and builds one pinyin set per
 * city, in the same order. The filter snapshots the full list on its first run and ranks matches
 * by where the prefix appears. publishResults then swaps the shown list for the matches. Each
 * non-empty query also posts the match count to the supplied Handler from a new thread.
 */
package duia.exem_time_select.adapter;

import android.content.Context;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import duia.exem_time_select.ResourceIds;
import duia.exem_time_select.util.PinyinCombinations;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;

/**
 * 
 * Description :城市搜索适配器
 */
public class CityAutoCompleteAdapter<T> extends BaseAdapter implements
		Filterable {

	private Context context;
	private List<T> items;
	// 每次查询最大的数值
	private int maxResults = 1;
	private Handler handler;
	private int layoutType;
	private int startIndex = 0;

	/**
	 * 创建城市自动提示adapter
	 * 
	 * @param context
	 * @param handler
	 * @param type
	 * @param cityArray
	 * @param maxResults
	 */
	public CityAutoCompleteAdapter(Context context, Handler handler,
			int type, T cityArray[],
			int maxResults) {
		// items is a fixed-size list view over cityArray. pinyinSets is built from the same array,
		// so index i in both refers to the same city; performFiltering relies on this alignment.
		setup(context, type,
				0, Arrays.asList(cityArray));
		this.pinyinSets = this.toPinyinSets(cityArray);
		this.maxResults = maxResults;
		this.handler = handler;

	}

	private void setup(Context context, int layoutType,
			int startIndex, List<T> cities) {
		this.context = context;
		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.layoutType = layoutType;
		this.items = cities;
		this.startIndex = startIndex;
	}

	/**
	 * 将城市数组转化为拼音集合
	 * 
	 * @param City
	 * @return
	 */
	private List<Set<String>> pinyinSets;

	/**
	 * Returns one set per element, in array order, from PinyinCombinations.getCombinations applied
	 * to each element's toString.
	 */
	private List<Set<String>> toPinyinSets(T[] City) {
		List<Set<String>> PinyinSet = new ArrayList<Set<String>>();
		PinyinCombinations combinations = new PinyinCombinations();
		for (int i = 0; i < City.length; i++) {
			CharSequence cityname = City[i].toString();
			PinyinSet.add(combinations.getCombinations(cityname.toString()));
		}
		return PinyinSet;
	}

	public int getCount() {
		return items.size();
	}

	public T getItem(int position) {
		return items.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	private LayoutInflater inflater;

	public View getView(int position, View convertView, ViewGroup parent) {
		return bindView(position, convertView, parent, layoutType);
	}

	private View bindView(final int position, View convertView,
			ViewGroup parent, int type) {
		View view = null;
		// A recycled convertView is reused as is; only the text and divider visibility are reset
		// below.
		if (convertView == null) {
			view = inflater
					.inflate(
							ResourceIds.LayoutIds.kjb_exam_time_select_autocomleltertext_myitem,
							parent, false);
		} else {
			view = convertView;
		}
		TextView text = (TextView) view.findViewById(ResourceIds.ViewIds.text1);
		View line = view.findViewById(ResourceIds.ViewIds.line);
		text.setText(getItem(position).toString());
		// 只有最后一条显示分割线
		if (position == this.getCount() - 1) {
			// Both branches set visibility because a recycled view may still carry the state of an
			// earlier row.
			line.setVisibility(View.VISIBLE);
		} else {
			line.setVisibility(View.GONE);
		}
		return view;
	}

	private CityFilter filter;

	/**
	 * Filter过滤器
	 */
	public Filter getFilter() {
		// A single CityFilter is created lazily and reused for every query.
		if (filter == null) {
			filter = new CityFilter();
		}
		return filter;
	}

	private final Object lock = new Object();
	/**
	 * Stays null until the first filter run, then keeps the full list, while items is replaced by
	 * each result.
	 */
	private ArrayList<T> originalItems;

	private class CityFilter extends Filter {

		@Override
		protected FilterResults performFiltering(CharSequence prefix) {

			FilterResults results = new FilterResults();

			// 初始化原始数据
			if (originalItems == null) {
				synchronized (lock) {
					// The snapshot is taken only once, so later filters still search every city
					// even after items has shrunk to the previous result.
					originalItems = new ArrayList<T>(items);
				}
			}

			// A null or empty prefix restores a fresh copy of all cities and does not notify the
			// handler.
			if (prefix == null || prefix.length() == 0) {
				synchronized (lock) {
					ArrayList<T> list = new ArrayList<T>(originalItems);
					results.values = list;
					results.count = list.size();
				}
			} else { // 匹配规则
				// 设置前缀为小写
				String prefixString = prefix.toString().toLowerCase();
				// 引用原始数据
				ArrayList<T> items = originalItems;
				// 获取原始大小
				int count = items.size();
				// 初始化城市名称到前缀的距离map
				Map<Integer, Set<T>> mapSet = new TreeMap<Integer, Set<T>>();
				// 初始化result.value为空
				final ArrayList<T> newValues = new ArrayList<T>();
				// 遍历原原数据集合
				for (int i = 0; i < count; i++) {
					CharSequence cityname = items.get(i).toString();
					String valueText = cityname.toString().toLowerCase();
					// 获得拼音
					Set<String> pinyinSet = pinyinSets.get(i);
					// 替换三个多音字城市的拼音
					if (valueText.equals(context
							.getString(ResourceIds.StringIds.kjb_exam_time_select_city_tunchang))) {
						// clear() changes the set stored in pinyinSets itself, so from the first
						// query on, these three cities match only their fixed abbreviation.
						pinyinSet.clear();
						pinyinSet.add("tc");
					} else if (valueText.equals(context
							.getString(ResourceIds.StringIds.kjb_exam_time_select_city_changchun))) {
						pinyinSet.clear();
						pinyinSet.add("cc");
					} else if (valueText
							.equals(context
									.getString(ResourceIds.StringIds.kjb_exam_time_select_city_honghe))) {
						pinyinSet.clear();
						pinyinSet.add("hh");
					}
					// 遍历原始数据里面的拼音
					for (Object pinyMO : pinyinSet) {
						String pinyinString = pinyMO.toString().toLowerCase();
						Log.i("gwl", "=pinyin=" + pinyinString
								+ "=prefixString==" + prefixString);
						if (pinyinString.indexOf(prefixString) == -1) {
							// In this branch the pinyin lacks the prefix but the name contains it,
							// so diff below is -1. These name matches are grouped under key -1,
							// which the TreeMap orders before every pinyin position.
							if (valueText.indexOf(prefixString)!=-1) {
								int diff = pinyinString.indexOf(prefixString);
								if (mapSet.get(diff) != null) {
									mapSet.get(diff).add(items.get(i));
								} else {
									Set<T> set = new HashSet<T>(count);
									set.add(items.get(i));
									mapSet.put(diff, set);
								}
							}
						} else {
							// The key is where the prefix starts in the pinyin. For example,
							// pinyin "abc" with prefix "bc" gives key 1, so that city ranks after
							// cities whose pinyin starts with the prefix (key 0).
							int diff = pinyinString.indexOf(prefixString);
							if (mapSet.get(diff) != null) {
								mapSet.get(diff).add(items.get(i));
							} else {
								Log.i("gwl", "=index=" + (diff) + "==="
										+ items.get(i));
								Set<T> set = new TreeSet<T>();
								set.add(items.get(i));
								mapSet.put(diff, set);
							}
							// Stops at the first pinyin string containing the prefix, so each city
							// gets at most one pinyin key.
							break;
						}
					}
					if (maxResults > 0) {
						if (newValues.size() > maxResults - 1) {
							break;
						}
					}

				}

				// 将Map当中 根据前缀的距离 排好序的List 添加到newValues
				Log.i("gwl", "=mapSet.size=" + mapSet.size());
				// Keys are visited in ascending order, giving name matches first, then cities by
				// pinyin position 0, 1 and so on. Order within a key follows its set: unordered
				// for a HashSet, natural order for a TreeSet.
				for (int index : mapSet.keySet()) {
					newValues.addAll(mapSet.get(index));
				}
				// A positive maxResults caps the list; zero or less keeps every match. For
				// example, 12 matches with maxResults 10 clears subList(10, 12), leaving 10.
				if (maxResults > 0 && newValues.size() > maxResults) {
					newValues.subList(maxResults, newValues.size()).clear();
				}
				results.values = newValues;
				Log.i("gwl", "=results.values2=" + results.values);
				// 在子线程中把匹配结果的数量通知给handler
				new Thread() {
					@Override
					public void run() {
						super.run();
						handler.sendEmptyMessage(newValues.size());
					}

				}.start();

				results.count = newValues.size();
			}

			return results;
		}

		@SuppressWarnings("unchecked")
		@Override
		protected void publishResults(CharSequence constraint,
				FilterResults results) {
			// From here on, getCount, getItem and getView show only the matches; originalItems
			// still holds the full list.
			items = (List<T>) results.values;
			// A non-empty result refreshes the list; an empty one invalidates it.
			if (results.count > 0) {
				notifyDataSetChanged();
			} else {
				notifyDataSetInvalidated();
			}
		}
	}

}
