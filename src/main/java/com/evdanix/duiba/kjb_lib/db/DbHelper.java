/*
 * Opens the SQLite database through xUtils DbUtils, choosing the file name, schema version and
 * migration listener by the running package name, and afterwards makes sure the Topic2 table
 * exists. createDbUtils is the method the DAOs call. Its upgrade listeners branch on the old
 * version and call shared helpers that create new tables, copy rows into them with INSERT ...
 * SELECT, and only then drop the old tables. The static SQL strings are shared by the listeners,
 * the helpers and the table check after opening. DbException in a migration step is logged rather
 * than propagated, so createDbUtils still returns a DbUtils.
 */
package com.evdanix.duiba.kjb_lib.db;

import android.content.Context;
import android.util.Log;

import com.evdanix.duiba.kjb_lib.entity.Banner;
import com.evdanix.duiba.kjb_lib.entity.KjbLibInitInfo;
import com.evdanix.duiba.kjb_lib.entity.Topic;
import com.evdanix.duiba.kjb_lib.entity.User;
import com.evdanix.duiba.kjb_lib.util.KjbHelper;
import com.evdanix.duiba.kjb_lib.util.StringUtils2;
import com.lidroid.xutils.DbUtils;
import com.lidroid.xutils.exception.DbException;

public class DbHelper {
    /**
     * Compares the package name exactly to choose one of four setups. The main, teacherCard and
     * jinrong packages use getDbName with schema version 10. Any other package uses the fixed file
     * kjb_lib.db at version 4. Each oldVersion branch below runs all of its own steps and never
     * falls through into a later branch.
     */
    public static DbUtils createDbUtils(Context context) {
        DbUtils dbUtils;
        if(context.getPackageName().equals("com.evdanix.duiba")) {
            dbUtils = DbUtils.create(context, getDbName(context), 10,
                    new DbUtils.DbUpgradeListener() {
                        @Override
                        public void onUpgrade(DbUtils dbUtils, int oldVersion, int newVersion) {
                            Log.e("INSERTDbException", "oldVersion == " + oldVersion + ". newVersion == " + newVersion);
                            // A DbException that escapes a step inside this try ends the whole
                            // branch at that step. The nested try blocks and the helpers that
                            // catch their own errors keep failures local, but
                            // addNeedXiaoNengColumn, addVideoListCourseId and the direct ALTER
                            // calls do not.
                            try {
                                // Version 1: adds six User columns only when the User table
                                // exists, then adds columns to the old Topic table before its rows
                                // are moved into Topic2.
                                if(oldVersion == 1) {
                                    if(dbUtils.tableIsExist(User.class)){
                                        dbUtils.execNonQuery("ALTER TABLE User ADD registDate VARCHAR(20);");
                                        dbUtils.execNonQuery("ALTER TABLE User ADD mobile VARCHAR(20);");
                                        dbUtils.execNonQuery("ALTER TABLE User ADD userAddress VARCHAR(30);");
                                        dbUtils.execNonQuery("ALTER TABLE User ADD birthday VARCHAR(30);");
                                        dbUtils.execNonQuery("ALTER TABLE User ADD sex VARCHAR(3);");
                                        dbUtils.execNonQuery("ALTER TABLE User ADD vip INTEGER;");
                                    }
                                    // Topic is altered without an existence check; if it is
                                    // absent, the DbException skips only the Topic steps
                                    // below.
                                    try {
                                    // SQLite rejects ADD for a column that already exists. If any
                                    // of these columns is already present, every later statement
                                    // in this block is skipped, including the copy and the drop.
                                    dbUtils.execNonQuery("ALTER TABLE Topic ADD vip INTEGER;");
                                    dbUtils.execNonQuery("ALTER TABLE Topic ADD light INTEGER;");
                                    dbUtils.execNonQuery("ALTER TABLE Topic ADD fullTime VARCHAR(30);");
                                    dbUtils.execNonQuery("ALTER TABLE Topic ADD imagesArray VARCHAR(200);");
                                    dbUtils.execNonQuery("ALTER TABLE Topic ADD viewNum INTEGER;");
                                    //创建新Topic表,并把旧数据放入新表,删掉旧表。
                                    dbUtils.execNonQuery("ALTER TABLE Topic ADD isTeacher INTEGER;");
                                    dbUtils.execNonQuery("ALTER TABLE Topic ADD isBangzhu INTEGER;");
                                    dbUtils.execNonQuery("ALTER TABLE Topic ADD sortNum INTEGER");
                                    dbUtils.execNonQuery("ALTER TABLE Topic ADD paperId INTEGER;");
                                    dbUtils.execNonQuery("ALTER TABLE Topic ADD replyType INTGEER;");
                                    dbUtils.execNonQuery("ALTER TABLE Topic ADD groupName VARCHAR(200);");
                                    dbUtils.execNonQuery("ALTER TABLE Topic ADD topicType INTEGER;");
                                    dbUtils.execNonQuery("ALTER TABLE Topic ADD localCategoryId INTEGER ;");
                                    dbUtils.execNonQuery("ALTER TABLE Topic ADD localType INTEGER;");
                                    // The CREATE uses IF NOT EXISTS, so an existing Topic2 is kept
                                    // and the copy below appends to it.
                                    dbUtils.execNonQuery(createTopicTableSql);
                                    // Only the listed columns are copied. Every other Topic2
                                    // column, such as localType, localCategoryId, imagesArray and
                                    // isClass, is NULL in the copied rows.
                                    dbUtils.execNonQuery("INSERT INTO " + topicTableName +
                                            " (id ,collectCount ,userImage,isCollect ,date ,replyNum ,title ,username ,userId ," +
                                            "top,upYet ,upNum ,audio ,categoryId ,content ,groupId ,audioSecond) " +
                                            "SELECT id,collectCount ,userImage ,isCollect ,date ,replyNum ,title ,username," +
                                            "userId ,top ,upYet ,upNum ,audio ,categoryId ,content ,groupId ,audioSecond " +
                                            "FROM Topic;");
                                    // This drop is reached only if the copy succeeded, because any
                                    // earlier exception jumps to the catch below. If the drop
                                    // itself fails, the rows exist in both Topic and Topic2.
                                    dbUtils.execNonQuery(dropTopicTableSql);
                                    } catch (DbException e) {
                                        e.printStackTrace();
                                        Log.e("INSERTDbException", e.toString());
                                    }

                                    // These five steps run whether or not the Topic block
                                    // succeeded. The two refact helpers and addBannerColumns catch
                                    // their own errors. A DbException from addNeedXiaoNengColumn,
                                    // such as a duplicate isNeedXiaoNeng column, goes to the outer
                                    // catch and skips addVideoListCourseId.
                                    refactUserResultTable(dbUtils);
                                    refactUserAnswerExaminationInfoTable(dbUtils);
                                    addBannerColumns(dbUtils);
                                    addNeedXiaoNengColumn(dbUtils);
                                    addVideoListCourseId(dbUtils);
                                }else if(oldVersion==2) {
                                    try {
                                    //创建新Topic表,并把旧数据放入新表,删掉旧表。
                                    dbUtils.execNonQuery("ALTER TABLE Topic ADD isTeacher INTEGER;");
                                    dbUtils.execNonQuery("ALTER TABLE Topic ADD isBangzhu INTEGER;");
                                    dbUtils.execNonQuery("ALTER TABLE Topic ADD sortNum INTEGER");
                                    dbUtils.execNonQuery("ALTER TABLE Topic ADD paperId INTEGER;");
                                    dbUtils.execNonQuery("ALTER TABLE Topic ADD replyType INTGEER;");
                                    dbUtils.execNonQuery("ALTER TABLE Topic ADD groupName VARCHAR(200);");
                                    dbUtils.execNonQuery("ALTER TABLE Topic ADD topicType INTEGER;");
                                    dbUtils.execNonQuery("ALTER TABLE Topic ADD localCategoryId INTEGER ;");
                                    dbUtils.execNonQuery("ALTER TABLE Topic ADD localType INTEGER;");
                                    dbUtils.execNonQuery(createTopicTableSql);
                                    // Unlike the version 1 copy, this one also carries
                                    // imagesArray, viewNum, vip, light and fullTime from Topic
                                    // into Topic2.
                                    dbUtils.execNonQuery("INSERT INTO "+ topicTableName
                                                    + " (id ,collectCount ,userImage," +
                                                    "imagesArray ,viewNum ,isCollect ," +
                                                    "date ,replyNum ,vip ,title ,username ,userId ," +
                                                    "light ,top,fullTime ,upYet ,upNum ,audio ," +
                                                    "categoryId ,content ,groupId ,audioSecond) " +
                                                    "SELECT id,collectCount ,userImage ," +
                                                    "imagesArray ,viewNum ,isCollect ,date ," +
                                                    "replyNum ,vip ,title ,username,userId ," +
                                                    "light ,top ,fullTime ,upYet ,upNum ," +
                                                    "audio ,categoryId ,content ,groupId ," +
                                                    "audioSecond FROM Topic;");    //对Topic表操作完毕
                                    dbUtils.execNonQuery(dropTopicTableSql);
                                    } catch (DbException e) {
                                        e.printStackTrace();
                                        Log.e("INSERTDbException", e.toString());
                                    }

                                    refactUserResultTable(dbUtils);
                                    refactUserAnswerExaminationInfoTable(dbUtils);
                                    addBannerColumns(dbUtils);
                                    addNeedXiaoNengColumn(dbUtils);
                                    addVideoListCourseId(dbUtils);
                                }else if(oldVersion==3){
                                    try {
                                    dbUtils.execNonQuery("ALTER TABLE Topic ADD paperId INTEGER;");
                                    dbUtils.execNonQuery("ALTER TABLE Topic ADD replyType INTGEER;");
                                    dbUtils.execNonQuery("ALTER TABLE Topic ADD groupName VARCHAR(200);");
                                    dbUtils.execNonQuery("ALTER TABLE Topic ADD topicType INTEGER;");
                                    dbUtils.execNonQuery("ALTER TABLE Topic ADD localCategoryId INTEGER ;");
                                    dbUtils.execNonQuery("ALTER TABLE Topic ADD localType INTEGER;");
                                    dbUtils.execNonQuery(createTopicTableSql);
                                    dbUtils.execNonQuery("INSERT INTO "+topicTableName+
                                                    " (id ,isTeacher ,collectCount,userImage ," +
                                                    "imagesArray ,viewNum ,isCollect ,date ,sortNum ," +
                                                    "replyNum ,vip ,title ,username,userId ,light ," +
                                                    "top ,fullTime ,upYet ,upNum ,audio,categoryId ," +
                                                    "content ,groupId ,isBangzhu,audioSecond) " +
                                                    "SELECT id ,isTeacher ,collectCount ,userImage ," +
                                                    "imagesArray ,viewNum ,isCollect,date ," +
                                                    "sortNum ,replyNum ,vip ,title ,username ,userId ," +
                                                    "light ,top ,fullTime ,upYet ,upNum ,audio," +
                                                    "categoryId ,content ,groupId ,isBangzhu ," +
                                                    "audioSecond FROM Topic;"); //对Topic表操作完毕
                                    dbUtils.execNonQuery(dropTopicTableSql);
                                    } catch (DbException e) {
                                        e.printStackTrace();
                                        Log.e("INSERTDbException", e.toString());
                                    }

                                    refactUserResultTable(dbUtils);
                                    refactUserAnswerExaminationInfoTable(dbUtils);
                                    addBannerColumns(dbUtils);
                                    // The same helpers as the branches above except
                                    // addVideoListCourseId. Its work is done inline below with the
                                    // same lookup by class name.
                                    addNeedXiaoNengColumn(dbUtils);

                                    // The class is resolved by name at run time. If Class.forName
                                    // fails, videoClass stays null and the VideoList column is
                                    // skipped; the earlier steps of the branch have already run.
                                    String classStr = "com.evdanix.duiba.entity.VideoList";
                                    Class videoClass = null;
                                    try {
                                        videoClass = Class.forName(classStr);
                                    } catch (ClassNotFoundException e) {
                                        e.printStackTrace();
                                    }
                                    if(videoClass!= null && dbUtils.tableIsExist(videoClass)) {
                                        dbUtils.execNonQuery("ALTER TABLE VideoList ADD courseId INTEGER;");
                                    }
                                }else if(oldVersion == 4) {
                                    addBannerColumns(dbUtils);
                                    addNeedXiaoNengColumn(dbUtils);

                                    recreateTopicTable(dbUtils);

                                    refactUserResultTable(dbUtils);
                                    refactUserAnswerExaminationInfoTable(dbUtils);

                                    String classStr = "com.evdanix.duiba.entity.VideoList";
                                    Class videoClass = null;
                                    try {
                                        videoClass = Class.forName(classStr);
                                    } catch (ClassNotFoundException e) {
                                        e.printStackTrace();
                                    }
                                    if(videoClass!= null && dbUtils.tableIsExist(videoClass)) {
                                        dbUtils.execNonQuery("ALTER TABLE VideoList ADD courseId INTEGER;");
                                    }
                                }else if(oldVersion == 5) {
                                    addBannerColumns(dbUtils);
                                    addNeedXiaoNengColumn(dbUtils);

                                    recreateTopicTable(dbUtils);

                                    refactUserResultTable(dbUtils);
                                    refactUserAnswerExaminationInfoTable(dbUtils);

                                    String classStr = "com.evdanix.duiba.entity.VideoList";
                                    Class videoClass = null;
                                    try {
                                        videoClass = Class.forName(classStr);
                                    } catch (ClassNotFoundException e) {
                                        e.printStackTrace();
                                    }
                                    if(videoClass!= null && dbUtils.tableIsExist(videoClass)) {
                                        dbUtils.execNonQuery("ALTER TABLE VideoList ADD courseId INTEGER;");
                                    }
                                }else if(oldVersion == 6) {
                                    addNeedXiaoNengColumn(dbUtils);
                                    refactUserResultTable(dbUtils);
                                    refactUserAnswerExaminationInfoTable(dbUtils);

                                    if(dbUtils.tableIsExist(Topic.class)) {
                                        dbUtils.execNonQuery("ALTER TABLE Topic2 ADD isClass INTEGER ;");
                                        dbUtils.execNonQuery("ALTER TABLE Topic2 ADD categoryName VARCHAR(200);");
                                    }

                                    String classStr = "com.evdanix.duiba.entity.VideoList";
                                    Class videoClass = null;
                                    try {
                                        videoClass = Class.forName(classStr);
                                    } catch (ClassNotFoundException e) {
                                        e.printStackTrace();
                                    }
                                    if(videoClass!= null && dbUtils.tableIsExist(videoClass)) {
                                        dbUtils.execNonQuery("ALTER TABLE VideoList ADD courseId INTEGER;");
                                    }
                                }else if(oldVersion == 7) {
                                    if(dbUtils.tableIsExist(Topic.class)) {
                                        dbUtils.execNonQuery("ALTER TABLE Topic2 ADD categoryName VARCHAR(200);");
                                    }
                                    if(dbUtils.tableIsExist(KjbLibInitInfo.class)) {
                                        dbUtils.execNonQuery("ALTER TABLE KjbLibInitInfo ADD isNeedXiaoNeng INTEGER;");
                                    }
                                    String classStr = "com.evdanix.duiba.entity.VideoList";
                                    Class videoClass = null;
                                    try {
                                        videoClass = Class.forName(classStr);
                                    } catch (ClassNotFoundException e) {
                                        e.printStackTrace();
                                    }
                                    if(videoClass!= null && dbUtils.tableIsExist(videoClass)) {
                                        dbUtils.execNonQuery("ALTER TABLE VideoList ADD courseId INTEGER;");
                                    }
                                }
                            } catch (DbException e) {
                                // The exception is logged and swallowed, and create still yields a
                                // DbUtils with whatever steps finished. Old versions 8 and 9 match
                                // no branch above, so they run no migration.
                                e.printStackTrace();
                                Log.e("INSERTDbException", e.toString());
                            }
                        }
                    });
            // Lets DbUtils wrap its writes in transactions and turns on its debug logging for this
            // instance.
            dbUtils.configAllowTransaction(true);
            dbUtils.configDebug(true);

            try {
                // Creates Topic2 when the Topic entity's table is missing, which covers databases
                // where no upgrade branch created it. The IF NOT EXISTS in createTopicTableSql
                // makes this harmless if Topic2 is already there.
                if(!dbUtils.tableIsExist(Topic.class)) {
                    dbUtils.execNonQuery(createTopicTableSql);
                }
            } catch (DbException e) {
                e.printStackTrace();
            }
        }else if(context.getPackageName().equals("com.evdanix.duiba.teacherCard")) {
            dbUtils = DbUtils.create(context, getDbName(context), 10,
                    new DbUtils.DbUpgradeListener() {
                        @Override
                        public void onUpgrade(DbUtils dbUtils, int oldVersion, int newVersion) {
                            Log.e("INSERTDbException", "oldVersion == " + oldVersion + ". newVersion == " + newVersion);
                            try {
                                // Version 1 here runs the main package's version 4 steps, minus
                                // the UserResult and UserAnswerExaminationInfo refactors.
                                if(oldVersion == 1) {
                                    addBannerColumns(dbUtils);
                                    addNeedXiaoNengColumn(dbUtils);

                                    recreateTopicTable(dbUtils);

                                    String classStr = "com.evdanix.duiba.entity.VideoList";
                                    Class videoClass = null;
                                    try {
                                        videoClass = Class.forName(classStr);
                                    } catch (ClassNotFoundException e) {
                                        e.printStackTrace();
                                    }
                                    if(videoClass!= null && dbUtils.tableIsExist(videoClass)) {
                                        dbUtils.execNonQuery("ALTER TABLE VideoList ADD courseId INTEGER;");
                                    }
                                }else if(oldVersion == 2) {
                                    // Version 2 matches the main package's version 6 branch
                                    // without the two refactors.
                                    addNeedXiaoNengColumn(dbUtils);
                                    if(dbUtils.tableIsExist(Topic.class)) {
                                        dbUtils.execNonQuery("ALTER TABLE Topic2 ADD isClass INTEGER ;");
                                        dbUtils.execNonQuery("ALTER TABLE Topic2 ADD categoryName VARCHAR(200);");
                                    }
                                    String classStr = "com.evdanix.duiba.entity.VideoList";
                                    Class videoClass = null;
                                    try {
                                        videoClass = Class.forName(classStr);
                                    } catch (ClassNotFoundException e) {
                                        e.printStackTrace();
                                    }
                                    if(videoClass!= null && dbUtils.tableIsExist(videoClass)) {
                                        dbUtils.execNonQuery("ALTER TABLE VideoList ADD courseId INTEGER;");
                                    }
                                }else if(oldVersion == 8) {
                                    // Versions 8 and 9 run the same two guarded ALTERs.
                                    if(dbUtils.tableIsExist(KjbLibInitInfo.class)) {
                                        dbUtils.execNonQuery("ALTER TABLE KjbLibInitInfo ADD isNeedXiaoNeng INTEGER;");
                                    }
                                    String classStr = "com.evdanix.duiba.entity.VideoList";
                                    Class videoClass = null;
                                    try {
                                        videoClass = Class.forName(classStr);
                                    } catch (ClassNotFoundException e) {
                                        e.printStackTrace();
                                    }
                                    if(videoClass!= null && dbUtils.tableIsExist(videoClass)) {
                                        dbUtils.execNonQuery("ALTER TABLE VideoList ADD courseId INTEGER;");
                                    }
                                }else if(oldVersion == 9) {
                                    if(dbUtils.tableIsExist(KjbLibInitInfo.class)) {
                                        dbUtils.execNonQuery("ALTER TABLE KjbLibInitInfo ADD isNeedXiaoNeng INTEGER;");
                                    }
                                    String classStr = "com.evdanix.duiba.entity.VideoList";
                                    Class videoClass = null;
                                    try {
                                        videoClass = Class.forName(classStr);
                                    } catch (ClassNotFoundException e) {
                                        e.printStackTrace();
                                    }
                                    if(videoClass!= null && dbUtils.tableIsExist(videoClass)) {
                                        dbUtils.execNonQuery("ALTER TABLE VideoList ADD courseId INTEGER;");
                                    }
                                }
                            } catch (DbException e) {
                                // Unlike the first listener, this catch only prints and does not
                                // log under INSERTDbException.
                                e.printStackTrace();
                            }
                        }
                    });
            dbUtils.configAllowTransaction(true);
            dbUtils.configDebug(true);

            try {
                if(!dbUtils.tableIsExist(Topic.class)) {
                    dbUtils.execNonQuery(createTopicTableSql);
                }
            } catch (DbException e) {
                e.printStackTrace();
            }
        }else if(context.getPackageName().equals("com.evdanix.duiba.jinrong")) {
            // jinrong package: version 10 with no upgrade listener. Topic2 is not created after
            // opening, and getDbName gives it the app-type based file name.
            dbUtils = DbUtils.create(context, getDbName(context), 10, null);

            dbUtils.configAllowTransaction(true);
            dbUtils.configDebug(true);
        }else {
            // Any other package uses the fixed kjb_lib.db at version 4, not getDbName. Transaction
            // and debug settings are left at the DbUtils defaults.
            dbUtils = DbUtils.create(context, "kjb_lib.db", 4,
                    new DbUtils.DbUpgradeListener() {
                        @Override
                        public void onUpgrade(DbUtils dbUtils, int oldVersion, int newVersion) {
                            try {
                                if(oldVersion == 1) {
                                    // Version 1 adds three KjbLibInitInfo columns and then
                                    // categoryName on Topic2. All share the outer try, so a
                                    // failure in the first group also skips the Topic2 ALTER.
                                    if(dbUtils.tableIsExist(KjbLibInitInfo.class)) {
                                        dbUtils.execNonQuery("ALTER TABLE KjbLibInitInfo ADD userName VARCHAR(200);");
                                        dbUtils.execNonQuery("ALTER TABLE KjbLibInitInfo ADD userImgUrl VARCHAR(200);");
                                        dbUtils.execNonQuery("ALTER TABLE KjbLibInitInfo ADD isNeedXiaoNeng INTEGER;");
                                    }

                                    if(dbUtils.tableIsExist(Topic.class)) {
                                        dbUtils.execNonQuery("ALTER TABLE Topic2 ADD categoryName VARCHAR(200);");
                                    }
                                }else if(oldVersion == 2) {
                                    // Version 2 adds only isNeedXiaoNeng and categoryName. Version
                                    // 3 below adds only isNeedXiaoNeng.
                                    if(dbUtils.tableIsExist(KjbLibInitInfo.class)) {
                                        dbUtils.execNonQuery("ALTER TABLE KjbLibInitInfo ADD isNeedXiaoNeng INTEGER;");
                                    }
                                    if(dbUtils.tableIsExist(Topic.class)) {
                                        dbUtils.execNonQuery("ALTER TABLE Topic2 ADD categoryName VARCHAR(200);");
                                    }
                                }else if(oldVersion == 3){
                                    if(dbUtils.tableIsExist(KjbLibInitInfo.class)) {
                                        dbUtils.execNonQuery("ALTER TABLE KjbLibInitInfo ADD isNeedXiaoNeng INTEGER;");
                                    }
                                }
                            } catch (DbException e) {
                                e.printStackTrace();
                            }
                        }
                    });

            try {
                // Gives this branch the same Topic2 guarantee as the main and teacherCard
                // branches.
                if(!dbUtils.tableIsExist(Topic.class)) {
                    dbUtils.execNonQuery(createTopicTableSql);
                }
            } catch (DbException e) {
                e.printStackTrace();
            }
        }

        // Every branch of the if chain assigns dbUtils, so the return value is always set, even if
        // an upgrade step failed.
        return dbUtils;
    }

    /**
     * Current Topic table name. It must stay declared above createTopicTableSql, which
     * concatenates it once during class initialization. Assigning this field at run time therefore
     * leaves the SQL string unchanged.
     */
    public static String topicTableName = "Topic2";
    /**
     * Topic2 has 33 columns and a four-column primary key (id, localType, localCategoryId,
     * groupId). Two topics may share an id when they differ in any of the other three: for
     * example, (5,1,3,9) and (5,2,3,9) can coexist. isClass and categoryName are defined here, but
     * no copy statement fills them.
     */
    public static String createTopicTableSql =
            "CREATE TABLE If Not Exists "+topicTableName+
            "(" +
            "id  INTEGER ," +
            "isTeacher  INTEGER," +
            "collectCount  INTEGER," +
            "groupName  TEXT," +
            "userImage  TEXT," +
            "localCategoryId  INTEGER," +
            "imagesArray  TEXT," +
            "viewNum  INTEGER," +
            "isCollect  INTEGER," +
            "date  TEXT," +
            "sortNum  INTEGER," +
            "replyNum  INTEGER," +
            "vip  INTEGER," +
            "title  TEXT," +
            "username  TEXT," +
            "topicType  INTEGER," +
            "userId  INTEGER," +
            "localType  INTEGER," +
            "light  INTEGER," +
            "top  INTEGER," +
            "fullTime  TEXT," +
            "upYet  INTEGER," +
            "upNum  INTEGER," +
            "replyType  INTEGER," +
            "paperId  INTEGER," +
            "audio  TEXT," +
            "categoryId  INTEGER," +
            "content  TEXT," +
            "groupId  INTEGER," +
            "isBangzhu  INTEGER," +
            "audioSecond  TEXT," +
            "isClass  INTEGER," +
            "categoryName VARCHAR(200),"+

            "PRIMARY KEY(id,localType,localCategoryId,groupId)"+
            ");";
    /**
     * Always drops the old Topic table, never Topic2. Every use comes right after that table's
     * rows were copied in the same try block.
     */
    public static String dropTopicTableSql = "DROP TABLE Topic";

    //重构UserResultTable create table db2
    //然后将旧UserResultTable上的数据添加到新的table上面
    //最后删除旧的UserResultTable
    public static void refactUserResultTable(DbUtils dbUtils) {
        // Loads the UserResult entity by name so DbUtils can create its table from the class
        // mapping, then copies 21 named columns from UserResult into UserResult2 and drops
        // UserResult. Because the DROP runs last, any earlier failure leaves the old table and its
        // rows in place.
        Log.e("INSERTDbException", "refactUserResultTable 开始");
        try {
            String classStr = "com.evdanix.duiba.entity.UserResult";
            Class userResultClass = null;
            // If the class is not found, ClassNotFoundException skips the whole refactor and is
            // only logged.
            userResultClass = Class.forName(classStr);
            dbUtils.createTableIfNotExist(userResultClass);
            // Throws a DbException, caught below, when either UserResult2 or the old UserResult is
            // missing, for example when this refactor already ran. The DROP is then skipped.
            dbUtils.execNonQuery("INSERT INTO  UserResult2  (id ,staTimeYM ,paperName ,userId ,upre ,upUseTime ,duStatus " +
                    ",duId ,duName ,pic_url ,dupre ,updUseTime ,win ,appStatus ," +
                    "doNum ,sortNum ,ansTimeHM ,groupId ,staTimeYMD ,duelId ,passed) " +
                    "SELECT id ,staTimeYM ," +
                    "paperName ,userId ,upre ,upUseTime ,duStatus ,duId ," +
                    "duName ,pic_url ,dupre ,updUseTime ,win ,appStatus ," +
                    "doNum ,sortNum ,ansTimeHM ,groupId ,staTimeYMD ,duelId ," +
                    "passed  FROM UserResult;");

            dbUtils.execNonQuery("DROP TABLE UserResult");
        } catch (DbException e) {
            e.printStackTrace();
            Log.e("INSERTDbException", e.toString());
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
            Log.e("INSERTDbException", e.toString());
        }
        Log.e("INSERTDbException", "refactUserResultTable 结束");
    }

    //重构UserAnswerExaminationInfoTable create table db2
    //然后将旧UserAnswerExaminationInfoTable上的数据添加到新的table上面
    //最后删除旧的UserAnswerExaminationInfoTable
    public static void refactUserAnswerExaminationInfoTable(DbUtils dbUtils) {
        // Works the same way as refactUserResultTable for UserAnswerExaminationInfo: creates the
        // table from the loaded class, copies five columns into UserAnswerExaminationInfo2, and
        // drops the old table only after the copy succeeds.
        Log.e("INSERTDbException", "refactUserAnswerExaminationInfoTable 开始");
        try {
            String classStr = "com.evdanix.duiba.entity.UserAnswerExaminationInfo";
            Class userAnswerExaminationInfoClass = null;
            userAnswerExaminationInfoClass = Class.forName(classStr);
            dbUtils.createTableIfNotExist(userAnswerExaminationInfoClass);
            dbUtils.execNonQuery("INSERT INTO  UserAnswerExaminationInfo2  (id ,status ,useTime ,getPreScore ,duibaGroupId) " +
                    "SELECT id ,status ,useTime ,getPreScore ,duibaGroupId " +
                    "FROM UserAnswerExaminationInfo;");

            dbUtils.execNonQuery("DROP TABLE UserAnswerExaminationInfo");
        } catch (DbException e) {
            e.printStackTrace();
            Log.e("INSERTDbException", e.toString());
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
            Log.e("INSERTDbException", e.toString());
        }
        Log.e("INSERTDbException", "refactUserAnswerExaminationInfoTable 结束");
    }

    /**
     * Called by the main package's version 4 and 5 branches and by teacherCard's version 1 branch.
     * Creates Topic2 if needed and copies the 31 listed columns from Topic, so the copy fails
     * unless Topic has every one of them.
     */
    public static void recreateTopicTable(DbUtils dbUtils) {
        try {
            //创建新Topic表,并把旧数据放入新表,删掉旧表。
            dbUtils.execNonQuery(createTopicTableSql);
            // All four key columns are copied. If a copied row repeats a key already present in
            // Topic2, the plain INSERT throws, Topic is not dropped, and the exception is only
            // logged.
            dbUtils.execNonQuery("INSERT INTO " + topicTableName +
                    " (id ,isTeacher ,collectCount ,groupName ,userImage ,localCategoryId ,imagesArray ," +
                    "viewNum ,isCollect ,date ,sortNum ,replyNum ,vip ,title ,username ," +
                    "topicType ,userId ,localType ,light ,top ,fullTime ,upYet ,upNum ," +
                    "replyType ,paperId ,audio ,categoryId ,content ,groupId ,isBangzhu ," +
                    "audioSecond) " +
                    "SELECT id ,isTeacher ,collectCount ,groupName ,userImage " +
                    ",localCategoryId ,imagesArray ,viewNum ,isCollect ,date ,sortNum " +
                    ",replyNum ,vip ,title ,username ,topicType ,userId ,localType ," +
                    "light ,top ,fullTime ,upYet ,upNum ,replyType ,paperId ,audio ,categoryId " +
                    ",content ,groupId ,isBangzhu ,audioSecond " +
                    "FROM Topic;"); //对Topic表操作完毕
            dbUtils.execNonQuery(dropTopicTableSql);
        } catch (DbException e) {
            e.printStackTrace();
            Log.e("INSERTDbException", e.toString());
        }
    }

    /**
     * Adds four Banner columns when the table exists. It catches its own DbException, so a
     * duplicate column stops the remaining ALTERs here but not the caller's branch.
     */
    private static void addBannerColumns(DbUtils dbUtils) {
        try {
            if(dbUtils.tableIsExist(Banner.class)) {
                dbUtils.execNonQuery("ALTER TABLE Banner ADD liveId VARCHAR(200);");
                dbUtils.execNonQuery("ALTER TABLE Banner ADD startTime VARCHAR(200);");
                dbUtils.execNonQuery("ALTER TABLE Banner ADD courseId INTEGER;");
                dbUtils.execNonQuery("ALTER TABLE Banner ADD teacherId INTEGER;");
            }
        } catch (DbException e) {
            e.printStackTrace();
        }
    }

    /**
     * Unlike addBannerColumns, this lets DbException propagate. The caller's later steps are
     * skipped when isNeedXiaoNeng already exists or the ALTER fails for another reason.
     */
    private static void addNeedXiaoNengColumn(DbUtils dbUtils) throws DbException {
        if(dbUtils.tableIsExist(KjbLibInitInfo.class)) {
            dbUtils.execNonQuery("ALTER TABLE KjbLibInitInfo ADD isNeedXiaoNeng INTEGER;");
        }
    }

    /**
     * Method form of the inline VideoList lookup in the upgrade branches. A missing class is
     * printed and skipped, but a failing ALTER propagates to the caller.
     */
    private static void addVideoListCourseId(DbUtils dbUtils) throws DbException {
        Class videoClass = null;
        try {
            videoClass = Class.forName("com.evdanix.duiba.entity.VideoList");
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
        if(videoClass != null && dbUtils.tableIsExist(videoClass)) {
            dbUtils.execNonQuery("ALTER TABLE VideoList ADD courseId INTEGER;");
        }
    }

    /**
     * Returns xUtils.db for the main package and jsbXUtils.db for teacherCard. Every other package
     * gets StringUtils2.concat of KjbHelper.getAppTypeForPackage with XUtils.db. The last branch
     * of createDbUtils does not call this method and opens kjb_lib.db instead.
     */
    public static String getDbName(Context context) {
        return context.getPackageName().equals("com.evdanix.duiba") ? "xUtils.db" :
                context.getPackageName().equals("com.evdanix.duiba.teacherCard") ? "jsbXUtils.db" :
                        StringUtils2.concat(KjbHelper.getAppTypeForPackage(context), "XUtils.db");
    }
}
