package com.quaranor.fitnessassistant.pedometer.record_data;

/* константы для базы данных педометра: имена колонн, таблица, версия и тд */

public class DataBaseInfo {
    public static final String KEY_ID = "_id";
    public static final String DATE = "date";
    /**
     * these strings are the stored column and table names, so renaming one breaks existing saved
     * data.
     */
    public static final String STEPS = "Steps";
    public static final String CAL = "cal";
    public static final String KMS = "kms";


    public static final String DATABASE = "PEDOMETER";
    public static final String TABLE_NAME = "DailyPedo";
    public static final int DATABASE_VERSION = 1;

}
