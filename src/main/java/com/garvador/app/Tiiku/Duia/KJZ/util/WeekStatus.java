/*
 * Keeps seven daily flags in the private preferences file "person", stored as booleans under the
 * keys "0" to "6". loadWeekStatus sets today's slot to true, restores the earlier slots of the
 * week from storage and clears the later ones. It then calls saveWeekStatus, so that result
 * replaces what was stored.
 */
package com.garvador.app.Tiiku.Duia.KJZ.util;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Date;

public class WeekStatus {

    public static void saveWeekStatus(Context context,boolean[] flags) {
        SharedPreferences.Editor editor = context.getSharedPreferences("person",
                Context.MODE_PRIVATE).edit();
        // Writes one key per array element, so keys at or beyond flags.length keep their old
        // values. All puts go out in one commit.
        for (int i = 0; i < flags.length; i++) {


            editor.putBoolean(i+"", flags[i]);
        }

        editor.commit();
    }


    public static boolean[] loadWeekStatus(Context context) {
        boolean[] statuses = new boolean[7];

        // Gets data from prefs file
        SharedPreferences prefs = context.getSharedPreferences("person",
                Context.MODE_PRIVATE);

        Date d = new Date();
        // The slot comes from StringUtils3.getDayOfWeek. A w from 1 to 6 selects index w - 1, and
        // 0 selects the last index, 6, after loading indices 0 to 5 from storage.
        int w = StringUtils3.getDayOfWeek(d);
        if (w == 0) {

            for (int i = 0; i < statuses.length; i++) {


                if (i == statuses.length - 1) {

                    statuses[i] = true;
                } else {

                    statuses[i] = prefs.getBoolean(i + "", false);
                }


            }

        } else if (w == 1) {

            // Slot 0 starts the week, so nothing is read from storage and every later flag is
            // cleared, which resets the week.
            for (int i = 0; i < statuses.length; i++) {

                if (i == 0) {

                    statuses[i] = true;
                } else {

                    statuses[i] = false;
                }

            }


        } else if (w == 2) {

            for (int i = 0; i < statuses.length; i++) {

                if (i == 1) {

                    statuses[i] = true;
                } else if (i < 1) {

                    statuses[i] = prefs.getBoolean(i + "", false);
                } else {

                    statuses[i] = false;
                }

            }


        } else if (w == 3) {

            for (int i = 0; i < statuses.length; i++) {

                // Example: for w = 3, with stored "0" true and "1" false, the result is true,
                // false, true, false, false, false, false.
                if (i == 2) {

                    statuses[i] = true;
                } else if (i < 2) {

                    statuses[i] = prefs.getBoolean(i + "", false);
                } else {

                    statuses[i] = false;
                }

            }


        } else if (w == 4) {

            for (int i = 0; i < statuses.length; i++) {

                if (i == 3) {

                    statuses[i] = true;
                } else if (i < 3) {

                    statuses[i] = prefs.getBoolean(i + "", false);
                } else {

                    statuses[i] = false;
                }

            }


        } else if (w == 5) {

            for (int i = 0; i < statuses.length; i++) {

                if (i == 4) {

                    statuses[i] = true;
                } else if (i < 4) {

                    statuses[i] = prefs.getBoolean(i + "", false);
                } else {

                    statuses[i] = false;
                }

            }


        } else if (w == 6) {

            for (int i = 0; i < statuses.length; i++) {

                if (i == 5) {

                    statuses[i] = true;
                } else if (i < 5) {

                    statuses[i] = prefs.getBoolean(i + "", false);
                } else {

                    statuses[i] = false;
                }

            }


        }

        // A w outside 0 to 6 matches no branch, so seven false values are saved and the stored
        // week is cleared.
        saveWeekStatus(context,statuses);

        return statuses;

    }


}
