/*
 * Turns a string into the set of all initial-letter abbreviations it can be read as. A Chinese
 * character in U+4E00–U+9FA5 offers the first letter of each of its PinyinDict readings. ASCII
 * letters, digits and '*' offer only themselves, with case kept. Any other character offers the
 * literal text "null!". The per-character options are combined by cartesian product, and the set
 * then drops duplicates, such as two readings that share one initial.
 */
package duia.exem_time_select.util;

import android.util.Log;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

/**
 * 根据汉字组合，获取对应的拼音缩写组合
 */
public class PinyinCombinations {

    /**
     * 获取一个组合设置
     */
    public Set<String> getCombinations(String pingyin) {
        char pinyinStr[] = pingyin.toCharArray();
        //拼音缩写字符串数组
        String[][] allCombinations = new String[pingyin.length()][];
        for (int i = 0; i < pinyinStr.length; i++) {
            char Character = pinyinStr[i];
            if (String.valueOf(Character).matches("[\\u4E00-\\u9FA5]+")) {//汉字
                String[] sets = PinyinDict.getPinyin(Character);
                allCombinations[i] = new String[sets.length];
                for (int j = 0; j < sets.length; j++) {
                    allCombinations[i][j] = sets[j].substring(0, 1);
                }
            } else if ((Character >= 'A' && Character <= 'Z')
                    || (Character >= 'a' && Character <= 'z')
                    || (Character >= '0' && Character <= '9')
                    || Character == '*') {
                //   数字大小写字母范围 或 *
                //对应字符数组拥有1套字符段
                allCombinations[i] = new String[1];
                allCombinations[i][0] = String.valueOf(pinyinStr[i]);

            } else {
                allCombinations[i] = new String[1];
                allCombinations[i][0] = "null!";
            }
        }

        //拼音缩写字符串集合
        String[] results = cartesianProduct(allCombinations);
        // Logs the count before duplicates are removed.
        Log.i("pinyin", results.length + "");
        return toSet(results);
    }

    private String[] cartesianProduct(String[][] lists) {
        //1.计算数据的组合总数
        int total = 1;
        // The total is the product of the option counts. An empty input gives a total of 1, so the
        // result is one empty string.
        for (int i = 0; i < lists.length; i++) {
            total = total * lists[i].length;
        }
        //存放组合总的集合
        String[] result = new String[total];
        //2.按照组合的总数简历二维数组
        for (int j = 0; j < total; j++) {
            int div = 1;
            String row = "";
            for (int k = 0; k < lists.length; k++) {
                div = div * lists[k].length;
                // Works as a mixed-radix counter with the first character as the most significant
                // digit. For example, with lists [a,b] and [x,y,z], total is 6. For j=4, at k=0 we
                // get 4/(6/2)%2=1, which is b. At k=1 we get 4/(6/6)%3=1, which is y. The row is
                // "by".
                row = row + lists[k][(j / (total / div)) % lists[k].length];
            }
            result[j] = row;
        }
        return result;
    }

    /**
     * 数据 转换 set
     */
    public static <T> Set<T> toSet(T[] values) {
        // HashSet keeps no order, so callers cannot rely on the product's order.
        return new HashSet<>(Arrays.asList(values));
    }
}
