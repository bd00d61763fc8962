package com.quaranor.fitnessassistant.pedometer.record_data;

/* одна строка таблицы DailyPedo: шаги, калории и километры за один день */

public class DailyData {
    public int id;
    public String date;
    public int steps;
    public float calories;
    public float kms;

    public DailyData(int id, String date, int steps, float calories, float kms) {
        this.id = id;
        this.date = date;
        this.steps = steps;
        this.calories = calories;
        this.kms = kms;
    }
}
