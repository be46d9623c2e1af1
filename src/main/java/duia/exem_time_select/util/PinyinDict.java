package duia.exem_time_select.util;

import java.io.BufferedInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.Properties;

/**
 * 汉字 拼音 查询
 */
public class PinyinDict {

    private static PinyinDict instance;
    private Properties pinyinTable;    // table for storing the hex code and its matching pinyin; key=hex code

    public static String[] getPinyin(char Character) {
        return getInstance().lookupPinyin(Character);
    }

    /**
     * 构造方法
     * <p/>
     * 初始化工作
     */
    private PinyinDict() {
        pinyinTable = null;
        loadTable();
    }

    public static PinyinDict getInstance() {
        // Lazy creation without a lock; two threads arriving together could each load the table.
        if (instance == null)
            instance = new PinyinDict();
        return instance;
    }

    /**
     * 加载拼音数据表
     */
    private void loadTable() {
        pinyinTable = new Properties();
        try (BufferedInputStream in = openAsset("/assets/unicode_to_hanyu_pinyin.txt")) {
            pinyinTable.load(in);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * 从resource中读取文件，返回BufferedInputStream
     *
     * @param path 文件路径
     */
    private BufferedInputStream openAsset(String path) {
        // Reads from the classpath; a missing file gives a null stream to the wrapper.
        return new BufferedInputStream(PinyinDict.class.getResourceAsStream(path));
    }

    /**
     * lookup the pinyin for the specified Character
     *
     * @param Character specify the character
     * @return the lookup result. null if the specified Character cannot be found in the pinyin table;
     */
    private String[] lookupPinyin(char Character) {
        String pinyinStr = findPinyinEntry(Character);

        if (pinyinStr != null) {   //Character is found in the pinyin table
            int begin = pinyinStr.indexOf("(");
            int last = pinyinStr.lastIndexOf(")");
            // Entries hold the readings in parentheses separated by commas; only the text between
            // the first "(" and the last ")" is kept.
            pinyinStr = pinyinStr.substring(begin + "(".length(), last);
            String[] dummy = pinyinStr.split(",");
            return dummy;
        } else {
            return null;
        }
    }

    /**
     * find the matching pinyin for the unicode of the specified Character
     *
     * @param Character the specified Character
     * @return String the pinyin entry if a matching is found, otherwise
     * return null (the unicode of specified Character cannot find in the pinyin table)
     */
    private String findPinyinEntry(char Character) {
        // Keys are upper case hex code points without leading zeros, matching how the table file
        // is read.
        String javaCharacter = Integer.toHexString(Character).toUpperCase();
        return pinyinTable.getProperty(javaCharacter);
    }
}
