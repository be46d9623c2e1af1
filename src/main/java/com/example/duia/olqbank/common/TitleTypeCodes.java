package com.example.duia.olqbank.common;

/**
 * 题型编码: the type_code values of the question bank's titles (named as in
 * {@link com.example.duia.olqbank.db.TypeCodeUtil}).
 */
public class TitleTypeCodes {
    public static final int SINGLE_CHOICE = 1;
    public static final int MULTIPLE_CHOICE = 2;
    public static final int JUDGEMENT = 3;
    public static final int JUDGMENT = JUDGEMENT;
    public static final int CASE_ANALYSIS = 4;
    public static final int CALCULATION = 5;
    public static final int FILL_BLANK = 6;
    public static final int INDEFINITE_CHOICE = 7;
    public static final int ACCOUNTING_ENTRY = 8;
    public static final int PRACTICAL_OPERATION = 9;
    public static final int SHORT_ANSWER = 10;
    public static final int MATERIAL_ANALYSIS = 11;
    /**
     * Case-based single and multiple choice: the bank's type table ({@code TypeCodeUtil}) has no
     * such types, so these are 0, a code no title carries.
     */
    public static final int CASE_SINGLE_CHOICE = 0;
    public static final int CASE_MULTIPLE_CHOICE = 0;

    /** Whether the bank runs as the question bank app (set by BankSync.init). */
    public static boolean enabled;
    /** The count of mock exams (set with the other counts by BankSync.setCount). */
    public static int code;

    /** The server environment the bank's clients use: 1 test, 2 and 3 release (RetrofitClient). */
    public static int env = 3;
    /** Whether sharing is offered (ShareUtils). */
    public static boolean shareEnabled = true;
    /** The message FileStorage sends its handler once a file is saved. */
    public static final int saveSuccess = 1001;
    /** The report wave's colour resource and height in pixels (WaveSView). */
    public static int waveColorRes = com.evdanix.ssx.app_ssx.R.color.olqbank_right_answer;
    public static int waveAmplitude = 10;
    /** Counters of the answer card's grid while it is laid out (ReadyPaperMapAdapter, ReadyPaperGridAdapter). */
    public static int gridCounter;
    public static int answeredCount;

    /** Other names of the bank's type codes (TypeCodeUtil's table) the answer screens use. */
    public static final int TRUE_FALSE = JUDGEMENT;
    public static final int TIANKONG = FILL_BLANK;
    public static final int FENLU = ACCOUNTING_ENTRY;
    public static final int JOURNAL_ENTRY = ACCOUNTING_ENTRY;
    public static final int ITEM_ANSWER = PRACTICAL_OPERATION;
    public static final int FENLU_COMPOSITE = -1;
    public static final int FENXI = CASE_ANALYSIS;
    public static final int JISUAN = CALCULATION;
    public static final int JIANDAN = SHORT_ANSWER;
    public static final int ZONGHE = MATERIAL_ANALYSIS;
    public static final int EXPLANATION_ONLY = 13;
    public static final int ESSAY = 16;
    /** The type the answer card marks done as soon as it is seen (the explanation-only one). */
    public static final int autoDoneTypeCode = EXPLANATION_ONLY;
    /** The answer card's first index while it is laid out. */
    public static int startIndex;
    /** The report wave's colour and speed, set step by step by the report. */
    public static int waveColor = waveColorRes;
    public static int waveSpeed;

    /** The type codes in the order the answer card groups them, with their names. */
    public java.util.ArrayList<com.example.duia.olqbank.bean.TypeCodeSort> getTypeCodeSortList(android.content.Context context) {
        java.util.ArrayList<com.example.duia.olqbank.bean.TypeCodeSort> list = new java.util.ArrayList<>();
        com.example.duia.olqbank.db.TypeCodeUtil util = new com.example.duia.olqbank.db.TypeCodeUtil();
        int[] order = {1, 2, 7, 3, 6, 8, 9, 4, 5, 10, 11, 12, 13, 14, 15, 16, -1};
        for (int i = 0; i < order.length; i++) {
            list.add(new com.example.duia.olqbank.bean.TypeCodeSort(util.getTypeByTypeCode(order[i]), order[i], i));
        }
        return list;
    }

    public java.util.ArrayList<com.example.duia.olqbank.bean.TypeCodeSort> getTypeCodeSorts(android.content.Context context) {
        return getTypeCodeSortList(context);
    }
}
