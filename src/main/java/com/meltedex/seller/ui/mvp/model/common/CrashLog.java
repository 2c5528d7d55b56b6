/*
 * Stores crash records in the LiteOrm table "CrashLog" and hands each one to a CrashLogUploader.
 * add saves a record. uploadCrashes reads every stored row and passes each one to uploadCrashLog
 * with a callback that deletes that row, so a row stays stored until its callback runs.
 */
package com.meltedex.seller.ui.mvp.model.common;

import com.litesuits.orm.db.annotation.PrimaryKey;
import com.litesuits.orm.db.annotation.Table;
import com.litesuits.orm.db.assit.QueryBuilder;
import com.litesuits.orm.db.enums.AssignType;
import com.meltedex.seller.MApp;
import com.meltedex.seller.ui.mvp.presenter.account.CrashLogUploader;

import java.util.ArrayList;

@Table("CrashLog")
public class CrashLog {

    @PrimaryKey(AssignType.AUTO_INCREMENT)
    public int id;
    public String message;
    public String model;

    /**
     * Only message is set here, and model and app_version stay null.
     */
    public CrashLog(String message) {
        this.message = message;
    }

    public String app_version;

    public static void add(CrashLog crashLog) {
        MApp.liteOrm.save(crashLog);
    }

    public static void uploadCrashes(CrashLogUploader crashLogUploader){
        // The query has no limit, so every stored row is sent in one pass, one upload call per
        // row.
        ArrayList<CrashLog> all = MApp.liteOrm.query(new QueryBuilder<>(CrashLog.class));
        for (final CrashLog crashLog: all) {
            // uploaded logs are removed from the local database
            crashLogUploader.uploadCrashLog(crashLog, (response,trigger) -> {
                MApp.liteOrm.delete(crashLog);
                return false;
            });
        }
    }

    public CrashLog(String message, String model, String app_version) {
        this.message = message;
        this.model = model;
        this.app_version = app_version;
    }
}
