/*
 * Maps the CarUserInfo model onto a Realm table. Each proxy instance stands for one table row
 * through proxyState, and its accessors read and write that row's thirteen nullable string columns
 * using column indices held in CarUserInfoColumnInfo. realm$injectObjectContext must bind the
 * Realm, row and column info before any accessor runs; it takes them from the object context in
 * BaseRealm.objectContext, which the static methods here set just before constructing a proxy and
 * clear right after. The static methods check an open file's table against the expected schema,
 * build objects from org.json objects or an Android JsonReader stream, copy model objects in as
 * managed proxies, or write them straight into native rows. areaUid is the primary key: rows are
 * found or created by it, and it cannot change on a managed object.
 */
package io.realm;

import android.annotation.TargetApi;
import android.os.Build;
import android.util.JsonReader;
import android.util.JsonToken;

import com.dorneto.driver.data.bean.CarUserInfo;

import io.realm.exceptions.RealmException;
import io.realm.exceptions.RealmMigrationNeededException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.SharedRealm;
import io.realm.internal.Table;
import io.realm.log.RealmLog;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class CarUserInfoRealmProxy extends com.dorneto.driver.data.bean.CarUserInfo
        implements RealmObjectProxy, CarUserInfoRealmProxyInterface {

    /**
     * Holds the native column index of each field for one table, looked up by column name so
     * nothing depends on the columns' physical order in the file. The static methods get instances
     * through realm.schema.getColumnInfo, and validateTable builds a fresh one from a live table.
     */
    static final class CarUserInfoColumnInfo extends ColumnInfo {
        /**
         * Column indices of the thirteen fields. The first constructor fills them,
         * copy(ColumnInfo, ColumnInfo) carries them over, and every accessor and native write in
         * the outer class addresses cells through them.
         */
        long areaUidIndex;
        long auditStatusIndex;
        long carBrandIndex;
        long carColourIndex;
        long carIdIndex;
        long carTypeIndex;
        long companyNameIndex;
        long createTimeIndex;
        long isTaxiIndex;
        long modifyTimeIndex;
        long plateNoIndex;
        long registerUserIdIndex;
        /**
         * areaName comes last here, in FIELD_NAMES and in the schema builder, but its physical
         * column may sit anywhere in the table; code reaches it only through this stored index.
         */
        long areaNameIndex;

        /**
         * Resolves each field name against the live table and records its index with the expected
         * STRING type. The 13 passed to super matches the number of addColumnDetails calls, so
         * adding a field means raising that count and adding a line, an index field and a copy
         * line together.
         */
        CarUserInfoColumnInfo(SharedRealm realm, Table table) {
            super(13);
            // Index of the key column; validateTable compares this exact value with the table's
            // primary key column.
            this.areaUidIndex = addColumnDetails(table, "areaUid", RealmFieldType.STRING);
            this.auditStatusIndex = addColumnDetails(table, "auditStatus", RealmFieldType.STRING);
            this.carBrandIndex = addColumnDetails(table, "carBrand", RealmFieldType.STRING);
            this.carColourIndex = addColumnDetails(table, "carColour", RealmFieldType.STRING);
            this.carIdIndex = addColumnDetails(table, "carId", RealmFieldType.STRING);
            this.carTypeIndex = addColumnDetails(table, "carType", RealmFieldType.STRING);
            this.companyNameIndex = addColumnDetails(table, "companyName", RealmFieldType.STRING);
            this.createTimeIndex = addColumnDetails(table, "createTime", RealmFieldType.STRING);
            this.isTaxiIndex = addColumnDetails(table, "isTaxi", RealmFieldType.STRING);
            this.modifyTimeIndex = addColumnDetails(table, "modifyTime", RealmFieldType.STRING);
            this.plateNoIndex = addColumnDetails(table, "plateNo", RealmFieldType.STRING);
            this.registerUserIdIndex = addColumnDetails(table, "registerUserId", RealmFieldType.STRING);
            this.areaNameIndex = addColumnDetails(table, "areaName", RealmFieldType.STRING);
        }

        /**
         * Copy constructor. The base class copies its own state first, then copy(src, this) fills
         * in the thirteen subclass indices, which the base constructor has no way to know about.
         */
        CarUserInfoColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new CarUserInfoColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final CarUserInfoColumnInfo src = (CarUserInfoColumnInfo) rawSrc;
            final CarUserInfoColumnInfo dst = (CarUserInfoColumnInfo) rawDst;
            dst.areaUidIndex = src.areaUidIndex;
            dst.auditStatusIndex = src.auditStatusIndex;
            dst.carBrandIndex = src.carBrandIndex;
            dst.carColourIndex = src.carColourIndex;
            dst.carIdIndex = src.carIdIndex;
            dst.carTypeIndex = src.carTypeIndex;
            dst.companyNameIndex = src.companyNameIndex;
            dst.createTimeIndex = src.createTimeIndex;
            dst.isTaxiIndex = src.isTaxiIndex;
            dst.modifyTimeIndex = src.modifyTimeIndex;
            dst.plateNoIndex = src.plateNoIndex;
            dst.registerUserIdIndex = src.registerUserIdIndex;
            dst.areaNameIndex = src.areaNameIndex;
        }
    }

    /**
     * Expected schema, built once when the class is loaded and handed out by
     * getExpectedObjectSchemaInfo. It is initialised before the static block, which is fine
     * because the builder does not read FIELD_NAMES.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();
    /**
     * Column indices for this proxy's table, set by realm$injectObjectContext; every getter and
     * setter looks its column up here.
     */
    private CarUserInfoColumnInfo columnInfo;
    /**
     * Realm, row, construction flag, default-value flag and excluded fields for this object. It
     * stays null until realm$injectObjectContext runs, and the null check there uses it as the
     * "already injected" marker.
     */
    private ProxyState<com.dorneto.driver.data.bean.CarUserInfo> proxyState;
    /**
     * Field names in the same order as the indices in CarUserInfoColumnInfo and the properties in
     * the schema builder, wrapped read-only so callers of getFieldNames cannot change the shared
     * list.
     */
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("areaUid");
        fieldNames.add("auditStatus");
        fieldNames.add("carBrand");
        fieldNames.add("carColour");
        fieldNames.add("carId");
        fieldNames.add("carType");
        fieldNames.add("companyName");
        fieldNames.add("createTime");
        fieldNames.add("isTaxi");
        fieldNames.add("modifyTime");
        fieldNames.add("plateNo");
        fieldNames.add("registerUserId");
        fieldNames.add("areaName");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * Package-private. In this file proxies are created with new only after the object context has
     * been set. proxyState is dereferenced here without a check, so realm$injectObjectContext must
     * already have filled it. Marking construction finished switches every setter from its
     * default-value branch to plain writes on the row.
     */
    CarUserInfoRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        // The cast assumes the context carries this class's column info; any other ColumnInfo
        // subclass throws ClassCastException here.
        this.columnInfo = (CarUserInfoColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<com.dorneto.driver.data.bean.CarUserInfo>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // Decides whether values written while the object is still under construction are stored
        // or dropped; see the first branch of each setter.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$areaUid() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.areaUidIndex);
    }

    @Override
    public void realmSet$areaUid(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the primary key is always ignored.
            return;
        }

        // Primary Key
        proxyState.getRealm$realm().checkIfValid();
        // Reached only after checkIfValid. If that check throws, its error surfaces instead of
        // this one, so an invalid Realm is reported before the key rule.
        throw new RealmException("Primary key field 'areaUid' cannot be changed after object was created.");
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$auditStatus() {
        // Validity check first, then a direct read of the auditStatus cell; a stored null is
        // returned as null.
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.auditStatusIndex);
    }

    @Override
    public void realmSet$auditStatus(String value) {
        if (proxyState.isUnderConstruction()) {
            // acceptDefaultValue is false for proxies built by copy and by the update lookups, so
            // field values assigned while the model object is being constructed are discarded
            // there. createOrUpdateUsingJsonObject creates new rows with it true.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                // During construction the write is addressed at table level by column and row
                // index; the trailing true marks it as a default value rather than an ordinary
                // edit.
                row$realm.getTable().setNull(columnInfo.auditStatusIndex, row$realm.getIndex(), true);
            } else {
                row$realm.getTable().setString(columnInfo.auditStatusIndex, row$realm.getIndex(), value, true);
            }
            return;
        }

        // After construction: fail early if the Realm can no longer be used, before touching the
        // row.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.auditStatusIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.auditStatusIndex, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$carBrand() {
        // Same validity check and read as the other getters, aimed at carBrandIndex.
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.carBrandIndex);
    }

    @Override
    public void realmSet$carBrand(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            // Null clears the cell instead of storing an empty string.
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.carBrandIndex, row$realm.getIndex(), true);
            } else {
                row$realm.getTable().setString(columnInfo.carBrandIndex, row$realm.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.carBrandIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.carBrandIndex, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$carColour() {
        // Reads carColour from the row; nothing is cached on the Java side, so each call goes to
        // the row again.
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.carColourIndex);
    }

    @Override
    public void realmSet$carColour(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.carColourIndex, row$realm.getIndex(), true);
            } else {
                row$realm.getTable().setString(columnInfo.carColourIndex, row$realm.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.carColourIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.carColourIndex, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$carId() {
        // carId is an ordinary nullable string column here, not the key; reading it follows the
        // same check-then-read pattern.
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.carIdIndex);
    }

    @Override
    public void realmSet$carId(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.carIdIndex, row$realm.getIndex(), true);
            } else {
                row$realm.getTable().setString(columnInfo.carIdIndex, row$realm.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.carIdIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.carIdIndex, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$carType() {
        // Reads carType through its stored column index after the validity check.
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.carTypeIndex);
    }

    @Override
    public void realmSet$carType(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.carTypeIndex, row$realm.getIndex(), true);
            } else {
                row$realm.getTable().setString(columnInfo.carTypeIndex, row$realm.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.carTypeIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.carTypeIndex, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$companyName() {
        // Reads companyName; a null cell gives null, never an empty string.
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.companyNameIndex);
    }

    @Override
    public void realmSet$companyName(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.companyNameIndex, row$realm.getIndex(), true);
            } else {
                row$realm.getTable().setString(columnInfo.companyNameIndex, row$realm.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.companyNameIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.companyNameIndex, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$createTime() {
        proxyState.getRealm$realm().checkIfValid();
        // createTime is kept as a plain string; it is read back exactly as it was written, with no
        // parsing.
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.createTimeIndex);
    }

    @Override
    public void realmSet$createTime(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.createTimeIndex, row$realm.getIndex(), true);
            } else {
                row$realm.getTable().setString(columnInfo.createTimeIndex, row$realm.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.createTimeIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.createTimeIndex, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$isTaxi() {
        proxyState.getRealm$realm().checkIfValid();
        // isTaxi is a string column rather than a boolean, so callers get back whatever text was
        // stored, or null.
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.isTaxiIndex);
    }

    @Override
    public void realmSet$isTaxi(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.isTaxiIndex, row$realm.getIndex(), true);
            } else {
                row$realm.getTable().setString(columnInfo.isTaxiIndex, row$realm.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.isTaxiIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.isTaxiIndex, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$modifyTime() {
        proxyState.getRealm$realm().checkIfValid();
        // modifyTime is a string column and is returned exactly as it was written.
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.modifyTimeIndex);
    }

    @Override
    public void realmSet$modifyTime(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.modifyTimeIndex, row$realm.getIndex(), true);
            } else {
                row$realm.getTable().setString(columnInfo.modifyTimeIndex, row$realm.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.modifyTimeIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.modifyTimeIndex, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$plateNo() {
        proxyState.getRealm$realm().checkIfValid();
        // Reads plateNo after the validity check.
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.plateNoIndex);
    }

    @Override
    public void realmSet$plateNo(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.plateNoIndex, row$realm.getIndex(), true);
            } else {
                row$realm.getTable().setString(columnInfo.plateNoIndex, row$realm.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.plateNoIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.plateNoIndex, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$registerUserId() {
        proxyState.getRealm$realm().checkIfValid();
        // Reads registerUserId; the column is nullable, so callers must handle null.
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.registerUserIdIndex);
    }

    @Override
    public void realmSet$registerUserId(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.registerUserIdIndex, row$realm.getIndex(), true);
            } else {
                row$realm.getTable().setString(columnInfo.registerUserIdIndex, row$realm.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.registerUserIdIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.registerUserIdIndex, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$areaName() {
        proxyState.getRealm$realm().checkIfValid();
        // Reads areaName, the last column; it is also the last field shown in toString.
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.areaNameIndex);
    }

    @Override
    public void realmSet$areaName(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.areaNameIndex, row$realm.getIndex(), true);
            } else {
                row$realm.getTable().setString(columnInfo.areaNameIndex, row$realm.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.areaNameIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.areaNameIndex, value);
        }
    }

    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // Declares the CarUserInfo class with its thirteen STRING properties. The flags after the
        // type mark only areaUid as primary key and indexed, and no property as required; this
        // matches validateTable, which demands a key and a search index on areaUid and a nullable
        // column for every field.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("CarUserInfo");
        builder.addProperty("areaUid", RealmFieldType.STRING, true, true, false);
        builder.addProperty("auditStatus", RealmFieldType.STRING, false, false, false);
        builder.addProperty("carBrand", RealmFieldType.STRING, false, false, false);
        builder.addProperty("carColour", RealmFieldType.STRING, false, false, false);
        builder.addProperty("carId", RealmFieldType.STRING, false, false, false);
        builder.addProperty("carType", RealmFieldType.STRING, false, false, false);
        builder.addProperty("companyName", RealmFieldType.STRING, false, false, false);
        builder.addProperty("createTime", RealmFieldType.STRING, false, false, false);
        builder.addProperty("isTaxi", RealmFieldType.STRING, false, false, false);
        builder.addProperty("modifyTime", RealmFieldType.STRING, false, false, false);
        builder.addProperty("plateNo", RealmFieldType.STRING, false, false, false);
        builder.addProperty("registerUserId", RealmFieldType.STRING, false, false, false);
        builder.addProperty("areaName", RealmFieldType.STRING, false, false, false);
        return builder.build();
    }

    /**
     * Returns the instance built at class load, so every caller gets the same object.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    @SuppressWarnings("cast")
    public static CarUserInfoColumnInfo validateTable(SharedRealm sharedRealm, boolean allowExtraColumns) {
        if (!sharedRealm.hasTable("class_CarUserInfo")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "The 'CarUserInfo' class is missing from the schema for this Realm.");
        }
        Table table = sharedRealm.getTable("class_CarUserInfo");
        final long columnCount = table.getColumnCount();
        // Example: a table with 12 columns always fails. A table with 14 columns passes with only
        // a debug log when allowExtraColumns is true, and fails otherwise. Exactly 13 skips this
        // block.
        if (columnCount != 13) {
            if (columnCount < 13) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field count is less than expected - expected 13 but was " + columnCount);
            }
            if (allowExtraColumns) {
                RealmLog.debug("Field count is more than expected - expected 13 but was %1$d", columnCount);
            } else {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field count is more than expected - expected 13 but was " + columnCount);
            }
        }
        // Name-to-type map of every column, extras included, so each field check below is a lookup
        // by name rather than by position.
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        for (long i = 0; i < columnCount; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        // Indices are resolved by name here because the primary key, nullability and index checks
        // below address columns by index.
        final CarUserInfoColumnInfo columnInfo = new CarUserInfoColumnInfo(sharedRealm, table);

        // The table must have a primary key and it must sit on areaUid's column. A missing key and
        // a key on a different column each throw their own message; the second names the column
        // that currently holds the key.
        if (!table.hasPrimaryKey()) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Primary key not defined for field 'areaUid' in existing Realm file. @PrimaryKey was added.");
        } else {
            if (table.getPrimaryKey() != columnInfo.areaUidIndex) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Primary Key annotation definition was changed, from field " + table.getColumnName(table.getPrimaryKey()) + " to field areaUid");
            }
        }

        // Presence and type for areaUid are checked by name in columnTypes; the type must be
        // exactly STRING.
        if (!columnTypes.containsKey("areaUid")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'areaUid' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("areaUid") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'areaUid' in existing Realm file.");
        }
        // Every field must accept null, matching the required=false flags in the schema builder; a
        // non-nullable column stops validation here.
        if (!table.isColumnNullable(columnInfo.areaUidIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "@PrimaryKey field 'areaUid' does not support null values in the existing Realm file. Migrate using RealmObjectSchema.setNullable(), or mark the field as @Required.");
        }
        // The key column also needs a search index, matching the indexed flag set for areaUid in
        // the schema builder.
        if (!table.hasSearchIndex(table.getColumnIndex("areaUid"))) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Index not defined for field 'areaUid' in existing Realm file. Either set @Index or migrate using io.realm.internal.Table.removeSearchIndex().");
        }
        // The remaining twelve fields repeat the same three checks (present, STRING, nullable) in
        // FIELD_NAMES order, and the first failure ends validation.
        if (!columnTypes.containsKey("auditStatus")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'auditStatus' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("auditStatus") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'auditStatus' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.auditStatusIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'auditStatus' is required. Either set @Required to field 'auditStatus' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("carBrand")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'carBrand' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("carBrand") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'carBrand' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.carBrandIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'carBrand' is required. Either set @Required to field 'carBrand' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("carColour")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'carColour' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("carColour") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'carColour' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.carColourIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'carColour' is required. Either set @Required to field 'carColour' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("carId")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'carId' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("carId") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'carId' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.carIdIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'carId' is required. Either set @Required to field 'carId' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("carType")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'carType' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("carType") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'carType' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.carTypeIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'carType' is required. Either set @Required to field 'carType' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("companyName")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'companyName' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("companyName") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'companyName' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.companyNameIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'companyName' is required. Either set @Required to field 'companyName' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("createTime")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'createTime' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("createTime") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'createTime' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.createTimeIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'createTime' is required. Either set @Required to field 'createTime' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("isTaxi")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'isTaxi' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("isTaxi") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'isTaxi' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.isTaxiIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'isTaxi' is required. Either set @Required to field 'isTaxi' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("modifyTime")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'modifyTime' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("modifyTime") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'modifyTime' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.modifyTimeIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'modifyTime' is required. Either set @Required to field 'modifyTime' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("plateNo")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'plateNo' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("plateNo") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'plateNo' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.plateNoIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'plateNo' is required. Either set @Required to field 'plateNo' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("registerUserId")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'registerUserId' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("registerUserId") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'registerUserId' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.registerUserIdIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'registerUserId' is required. Either set @Required to field 'registerUserId' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("areaName")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'areaName' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("areaName") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'areaName' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.areaNameIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'areaName' is required. Either set @Required to field 'areaName' or migrate using RealmObjectSchema.setNullable().");
        }
        // Reached only when all thirteen fields passed; the indices returned are the ones every
        // accessor will use.
        return columnInfo;
    }

    /**
     * The table name is the class name with a class_ prefix; validateTable checks the same
     * literal.
     */
    public static String getTableName() {
        return "class_CarUserInfo";
    }

    /**
     * Returns the shared read-only list; any attempt to modify it throws
     * UnsupportedOperationException.
     */
    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    /**
     * Writes one org.json object into the Realm and returns the managed object. With update true
     * it first looks for a row whose key equals areaUid and binds a proxy to it; otherwise it
     * creates a row with that key. Then each field key present in the JSON is written, null
     * included, and keys absent from the JSON leave the column untouched. Example:
     * {"areaUid":"A1","plateNo":null} with update true and a row A1 present sets only plateNo to
     * null.
     */
    @SuppressWarnings("cast")
    public static com.dorneto.driver.data.bean.CarUserInfo createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // Nothing is excluded when a new object is created below.
        final List<String> excludeFields = Collections.<String> emptyList();
        com.dorneto.driver.data.bean.CarUserInfo obj = null;
        if (update) {
            Table table = realm.getTable(com.dorneto.driver.data.bean.CarUserInfo.class);
            long pkColumnIndex = table.getPrimaryKey();
            long rowIndex = Table.NO_MATCH;
            // org.json isNull is also true when the key is absent, so in update mode a JSON object
            // without areaUid looks for the row whose key is null.
            if (json.isNull("areaUid")) {
                rowIndex = table.findFirstNull(pkColumnIndex);
            } else {
                rowIndex = table.findFirstString(pkColumnIndex, json.getString("areaUid"));
            }
            // Match found: point the object context at that row with default values refused,
            // construct the proxy (which injects itself from the context), and clear the context
            // in finally so that a failed construction does not leave it set for the next object.
            if (rowIndex != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.schema.getColumnInfo(com.dorneto.driver.data.bean.CarUserInfo.class), false, Collections.<String> emptyList());
                    obj = new io.realm.CarUserInfoRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        // No row to update, or update was false, so a new row is needed and the key must be given
        // explicitly. Example: {"plateNo":"X"} with update false fails here with
        // IllegalArgumentException, while {"areaUid":null} creates a row keyed by null.
        if (obj == null) {
            if (!json.has("areaUid")) {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'areaUid'.");
            }
            if (json.isNull("areaUid")) {
                // true lets values written during construction be stored, unlike the lookup path,
                // which passed false.
                obj = (io.realm.CarUserInfoRealmProxy) realm.createObjectInternal(com.dorneto.driver.data.bean.CarUserInfo.class, null, true, excludeFields);
            } else {
                obj = (io.realm.CarUserInfoRealmProxy) realm.createObjectInternal(com.dorneto.driver.data.bean.CarUserInfo.class, json.getString("areaUid"), true, excludeFields);
            }
        }
        // The same pattern follows for each field: an absent key is skipped, a JSON null is
        // written as null, and anything else is written as the string getString returns.
        if (json.has("auditStatus")) {
            if (json.isNull("auditStatus")) {
                ((CarUserInfoRealmProxyInterface) obj).realmSet$auditStatus(null);
            } else {
                ((CarUserInfoRealmProxyInterface) obj).realmSet$auditStatus((String) json.getString("auditStatus"));
            }
        }
        // The key is checked with has before isNull, so a missing carBrand is left alone instead
        // of being cleared.
        if (json.has("carBrand")) {
            if (json.isNull("carBrand")) {
                ((CarUserInfoRealmProxyInterface) obj).realmSet$carBrand(null);
            } else {
                ((CarUserInfoRealmProxyInterface) obj).realmSet$carBrand((String) json.getString("carBrand"));
            }
        }
        if (json.has("carColour")) {
            if (json.isNull("carColour")) {
                ((CarUserInfoRealmProxyInterface) obj).realmSet$carColour(null);
            } else {
                ((CarUserInfoRealmProxyInterface) obj).realmSet$carColour((String) json.getString("carColour"));
            }
        }
        // carId follows the same rule; an update that omits it keeps the row's current value.
        if (json.has("carId")) {
            if (json.isNull("carId")) {
                ((CarUserInfoRealmProxyInterface) obj).realmSet$carId(null);
            } else {
                ((CarUserInfoRealmProxyInterface) obj).realmSet$carId((String) json.getString("carId"));
            }
        }
        if (json.has("carType")) {
            if (json.isNull("carType")) {
                ((CarUserInfoRealmProxyInterface) obj).realmSet$carType(null);
            } else {
                ((CarUserInfoRealmProxyInterface) obj).realmSet$carType((String) json.getString("carType"));
            }
        }
        if (json.has("companyName")) {
            if (json.isNull("companyName")) {
                ((CarUserInfoRealmProxyInterface) obj).realmSet$companyName(null);
            } else {
                ((CarUserInfoRealmProxyInterface) obj).realmSet$companyName((String) json.getString("companyName"));
            }
        }
        if (json.has("createTime")) {
            if (json.isNull("createTime")) {
                ((CarUserInfoRealmProxyInterface) obj).realmSet$createTime(null);
            } else {
                ((CarUserInfoRealmProxyInterface) obj).realmSet$createTime((String) json.getString("createTime"));
            }
        }
        // isTaxi is read with getString like the rest, since the column holds text.
        if (json.has("isTaxi")) {
            if (json.isNull("isTaxi")) {
                ((CarUserInfoRealmProxyInterface) obj).realmSet$isTaxi(null);
            } else {
                ((CarUserInfoRealmProxyInterface) obj).realmSet$isTaxi((String) json.getString("isTaxi"));
            }
        }
        if (json.has("modifyTime")) {
            if (json.isNull("modifyTime")) {
                ((CarUserInfoRealmProxyInterface) obj).realmSet$modifyTime(null);
            } else {
                ((CarUserInfoRealmProxyInterface) obj).realmSet$modifyTime((String) json.getString("modifyTime"));
            }
        }
        if (json.has("plateNo")) {
            if (json.isNull("plateNo")) {
                ((CarUserInfoRealmProxyInterface) obj).realmSet$plateNo(null);
            } else {
                ((CarUserInfoRealmProxyInterface) obj).realmSet$plateNo((String) json.getString("plateNo"));
            }
        }
        if (json.has("registerUserId")) {
            if (json.isNull("registerUserId")) {
                ((CarUserInfoRealmProxyInterface) obj).realmSet$registerUserId(null);
            } else {
                ((CarUserInfoRealmProxyInterface) obj).realmSet$registerUserId((String) json.getString("registerUserId"));
            }
        }
        // areaName is the last field applied; the setters run in declaration order, not the order
        // of keys in the JSON.
        if (json.has("areaName")) {
            if (json.isNull("areaName")) {
                ((CarUserInfoRealmProxyInterface) obj).realmSet$areaName(null);
            } else {
                ((CarUserInfoRealmProxyInterface) obj).realmSet$areaName((String) json.getString("areaName"));
            }
        }
        // Returns the proxy bound either to the matched row or to the newly created one.
        return obj;
    }

    /**
     * Reads one JSON object from the stream into a plain CarUserInfo, then adds it with
     * copyToRealm. This path only inserts and has no update flag. The reader must be positioned
     * before the object's opening brace and is left just after its closing brace.
     */
    @SuppressWarnings("cast")
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public static com.dorneto.driver.data.bean.CarUserInfo createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // A plain model object collects the values first; the row is created only at the end,
        // through copyToRealm.
        com.dorneto.driver.data.bean.CarUserInfo obj = new com.dorneto.driver.data.bean.CarUserInfo();
        // Set when areaUid appears at all, even as null; its absence can be known only after the
        // whole object has been read.
        boolean jsonHasPrimaryKey = false;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("areaUid")) {
                // A null token must still be consumed with skipValue before the loop moves on, or
                // the next nextName call would land on a value instead of a name.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((CarUserInfoRealmProxyInterface) obj).realmSet$areaUid(null);
                } else {
                    ((CarUserInfoRealmProxyInterface) obj).realmSet$areaUid((String) reader.nextString());
                }
                // A null key counts as present, so {"areaUid":null} passes the later check and is
                // copied in with a null key.
                jsonHasPrimaryKey = true;
            } else if (name.equals("auditStatus")) {
                // Other fields follow the same null-or-string branch; a non-null value is read
                // with nextString.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((CarUserInfoRealmProxyInterface) obj).realmSet$auditStatus(null);
                } else {
                    ((CarUserInfoRealmProxyInterface) obj).realmSet$auditStatus((String) reader.nextString());
                }
            } else if (name.equals("carBrand")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((CarUserInfoRealmProxyInterface) obj).realmSet$carBrand(null);
                } else {
                    ((CarUserInfoRealmProxyInterface) obj).realmSet$carBrand((String) reader.nextString());
                }
            } else if (name.equals("carColour")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((CarUserInfoRealmProxyInterface) obj).realmSet$carColour(null);
                } else {
                    ((CarUserInfoRealmProxyInterface) obj).realmSet$carColour((String) reader.nextString());
                }
            } else if (name.equals("carId")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((CarUserInfoRealmProxyInterface) obj).realmSet$carId(null);
                } else {
                    ((CarUserInfoRealmProxyInterface) obj).realmSet$carId((String) reader.nextString());
                }
            } else if (name.equals("carType")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((CarUserInfoRealmProxyInterface) obj).realmSet$carType(null);
                } else {
                    ((CarUserInfoRealmProxyInterface) obj).realmSet$carType((String) reader.nextString());
                }
            } else if (name.equals("companyName")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((CarUserInfoRealmProxyInterface) obj).realmSet$companyName(null);
                } else {
                    ((CarUserInfoRealmProxyInterface) obj).realmSet$companyName((String) reader.nextString());
                }
            } else if (name.equals("createTime")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((CarUserInfoRealmProxyInterface) obj).realmSet$createTime(null);
                } else {
                    ((CarUserInfoRealmProxyInterface) obj).realmSet$createTime((String) reader.nextString());
                }
            } else if (name.equals("isTaxi")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((CarUserInfoRealmProxyInterface) obj).realmSet$isTaxi(null);
                } else {
                    ((CarUserInfoRealmProxyInterface) obj).realmSet$isTaxi((String) reader.nextString());
                }
            } else if (name.equals("modifyTime")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((CarUserInfoRealmProxyInterface) obj).realmSet$modifyTime(null);
                } else {
                    ((CarUserInfoRealmProxyInterface) obj).realmSet$modifyTime((String) reader.nextString());
                }
            } else if (name.equals("plateNo")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((CarUserInfoRealmProxyInterface) obj).realmSet$plateNo(null);
                } else {
                    ((CarUserInfoRealmProxyInterface) obj).realmSet$plateNo((String) reader.nextString());
                }
            } else if (name.equals("registerUserId")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((CarUserInfoRealmProxyInterface) obj).realmSet$registerUserId(null);
                } else {
                    ((CarUserInfoRealmProxyInterface) obj).realmSet$registerUserId((String) reader.nextString());
                }
            } else if (name.equals("areaName")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((CarUserInfoRealmProxyInterface) obj).realmSet$areaName(null);
                } else {
                    ((CarUserInfoRealmProxyInterface) obj).realmSet$areaName((String) reader.nextString());
                }
            } else {
                // Unknown names are skipped together with their whole value, including nested
                // objects or arrays, so extra keys in the stream are harmless.
                reader.skipValue();
            }
        }
        // Consumes the closing brace of the object.
        reader.endObject();
        // Checked after endObject, so the stream has moved past the object even when this call
        // fails.
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'areaUid'.");
        }
        // Insert-only: the values gathered above become a new managed row with this key.
        return realm.copyToRealm(obj);
    }

    /**
     * Main path for copying a model object into realm. The thread check runs before the same-path
     * shortcut, so an object managed on another thread throws even when its file path matches.
     * After that a cached object is reused; with update true, an existing row with the same
     * areaUid is bound to a proxy and overwritten by update; otherwise copy adds a new row.
     */
    public static com.dorneto.driver.data.bean.CarUserInfo copyOrUpdate(Realm realm, com.dorneto.driver.data.bean.CarUserInfo object, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().threadId != realm.threadId) {
            throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        // Already managed in a Realm with the same path: returned as-is, with nothing copied.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return object;
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // cache maps each source object to the proxy already made for it during this operation, so
        // an object reached twice is copied once.
        Object realmObject = cache.get(object);
        if (realmObject != null) {
            return (com.dorneto.driver.data.bean.CarUserInfo) realmObject;
        }

        com.dorneto.driver.data.bean.CarUserInfo realmObject_temp = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(com.dorneto.driver.data.bean.CarUserInfo.class);
            long pkColumnIndex = table.getPrimaryKey();
            long rowIndex = Table.NO_MATCH;
            // The key is read through the interface, so the source may be a plain object or a
            // proxy from another Realm file.
            String value = ((CarUserInfoRealmProxyInterface) object).realmGet$areaUid();
            if (value == null) {
                // The key column is nullable, so a null key is looked up as null rather than
                // skipped.
                rowIndex = table.findFirstNull(pkColumnIndex);
            } else {
                rowIndex = table.findFirstString(pkColumnIndex, value);
            }
            if (rowIndex == Table.NO_MATCH) {
                // No row with this key: fall back to copy, which inserts one.
                canUpdate = false;
            } else {
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.schema.getColumnInfo(com.dorneto.driver.data.bean.CarUserInfo.class), false, Collections.<String> emptyList());
                    realmObject_temp = new io.realm.CarUserInfoRealmProxy();
                    // Cached before update runs, so the same source met again during this
                    // operation maps to this proxy.
                    cache.put(object, (RealmObjectProxy) realmObject_temp);
                } finally {
                    objectContext.clear();
                }
            }
        }
        // canUpdate is true only when update was requested and a matching row was found.
        if (canUpdate) {
            return update(realm, realmObject_temp, object, cache);
        } else {
            return copy(realm, object, update, cache);
        }
    }

    /**
     * Creates a new row keyed by the source's areaUid and copies the twelve other fields in. The
     * false argument makes the new proxy drop values written during its construction, so only the
     * copied values land. A source already in cache returns its existing proxy.
     */
    public static com.dorneto.driver.data.bean.CarUserInfo copy(Realm realm, com.dorneto.driver.data.bean.CarUserInfo newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        Object realmObject = cache.get(newObject);
        if (realmObject != null) {
            return (com.dorneto.driver.data.bean.CarUserInfo) realmObject;
        }
        // The key is passed at creation because realmSet$areaUid refuses any change once the
        // object exists.
        com.dorneto.driver.data.bean.CarUserInfo realmObject_temp = realm.createObjectInternal(com.dorneto.driver.data.bean.CarUserInfo.class, ((CarUserInfoRealmProxyInterface)newObject).realmGet$areaUid(), false, Collections.<String>emptyList());
        // Cached before the field copies, so a repeat of newObject within the same operation
        // reuses this row instead of creating a second one with the same key.
        cache.put(newObject, (RealmObjectProxy) realmObject_temp);
        ((CarUserInfoRealmProxyInterface) realmObject_temp).realmSet$auditStatus(((CarUserInfoRealmProxyInterface) newObject).realmGet$auditStatus());
        ((CarUserInfoRealmProxyInterface) realmObject_temp).realmSet$carBrand(((CarUserInfoRealmProxyInterface) newObject).realmGet$carBrand());
        ((CarUserInfoRealmProxyInterface) realmObject_temp).realmSet$carColour(((CarUserInfoRealmProxyInterface) newObject).realmGet$carColour());
        ((CarUserInfoRealmProxyInterface) realmObject_temp).realmSet$carId(((CarUserInfoRealmProxyInterface) newObject).realmGet$carId());
        ((CarUserInfoRealmProxyInterface) realmObject_temp).realmSet$carType(((CarUserInfoRealmProxyInterface) newObject).realmGet$carType());
        ((CarUserInfoRealmProxyInterface) realmObject_temp).realmSet$companyName(((CarUserInfoRealmProxyInterface) newObject).realmGet$companyName());
        ((CarUserInfoRealmProxyInterface) realmObject_temp).realmSet$createTime(((CarUserInfoRealmProxyInterface) newObject).realmGet$createTime());
        ((CarUserInfoRealmProxyInterface) realmObject_temp).realmSet$isTaxi(((CarUserInfoRealmProxyInterface) newObject).realmGet$isTaxi());
        ((CarUserInfoRealmProxyInterface) realmObject_temp).realmSet$modifyTime(((CarUserInfoRealmProxyInterface) newObject).realmGet$modifyTime());
        ((CarUserInfoRealmProxyInterface) realmObject_temp).realmSet$plateNo(((CarUserInfoRealmProxyInterface) newObject).realmGet$plateNo());
        ((CarUserInfoRealmProxyInterface) realmObject_temp).realmSet$registerUserId(((CarUserInfoRealmProxyInterface) newObject).realmGet$registerUserId());
        ((CarUserInfoRealmProxyInterface) realmObject_temp).realmSet$areaName(((CarUserInfoRealmProxyInterface) newObject).realmGet$areaName());
        // Returns the new managed proxy, not newObject.
        return realmObject_temp;
    }

    /**
     * Writes one object straight into native rows without creating a proxy, and returns the row
     * index. An existing row with the same key is passed to throwDuplicatePrimaryKeyException
     * instead of being reused. Null fields are skipped, so those cells keep whatever the newly
     * created row holds.
     */
    public static long insert(Realm realm, com.dorneto.driver.data.bean.CarUserInfo object, Map<RealmModel,Long> cache) {
        // Already managed at this path: return its own row index and write nothing.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(com.dorneto.driver.data.bean.CarUserInfo.class);
        // The native table pointer lets the static native setters below write cells without going
        // through Row objects.
        long tableNativePtr = table.getNativePtr();
        CarUserInfoColumnInfo columnInfo = (CarUserInfoColumnInfo) realm.schema.getColumnInfo(com.dorneto.driver.data.bean.CarUserInfo.class);
        long pkColumnIndex = table.getPrimaryKey();
        long rowIndex = Table.NO_MATCH;
        String primaryKeyValue = ((CarUserInfoRealmProxyInterface) object).realmGet$areaUid();
        if (primaryKeyValue == null) {
            // A null key is searched for as null, matching the nullable key column.
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        // Example: key A1 absent, so a new row is created with A1 as its key; key A1 present, so
        // the code goes to the duplicate-key call rather than overwriting the row.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, primaryKeyValue);
        } else {
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // Records the object's row so a caller holding the same cache can resolve it later.
        cache.put(object, rowIndex);
        String realmGet$auditStatus = ((CarUserInfoRealmProxyInterface)object).realmGet$auditStatus();
        if (realmGet$auditStatus != null) {
            // The trailing false marks an ordinary write, not a default value.
            Table.nativeSetString(tableNativePtr, columnInfo.auditStatusIndex, rowIndex, realmGet$auditStatus, false);
        }
        String realmGet$carBrand = ((CarUserInfoRealmProxyInterface)object).realmGet$carBrand();
        if (realmGet$carBrand != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.carBrandIndex, rowIndex, realmGet$carBrand, false);
        }
        String realmGet$carColour = ((CarUserInfoRealmProxyInterface)object).realmGet$carColour();
        if (realmGet$carColour != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.carColourIndex, rowIndex, realmGet$carColour, false);
        }
        String realmGet$carId = ((CarUserInfoRealmProxyInterface)object).realmGet$carId();
        if (realmGet$carId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.carIdIndex, rowIndex, realmGet$carId, false);
        }
        String realmGet$carType = ((CarUserInfoRealmProxyInterface)object).realmGet$carType();
        if (realmGet$carType != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.carTypeIndex, rowIndex, realmGet$carType, false);
        }
        String realmGet$companyName = ((CarUserInfoRealmProxyInterface)object).realmGet$companyName();
        if (realmGet$companyName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.companyNameIndex, rowIndex, realmGet$companyName, false);
        }
        String realmGet$createTime = ((CarUserInfoRealmProxyInterface)object).realmGet$createTime();
        if (realmGet$createTime != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.createTimeIndex, rowIndex, realmGet$createTime, false);
        }
        String realmGet$isTaxi = ((CarUserInfoRealmProxyInterface)object).realmGet$isTaxi();
        if (realmGet$isTaxi != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.isTaxiIndex, rowIndex, realmGet$isTaxi, false);
        }
        String realmGet$modifyTime = ((CarUserInfoRealmProxyInterface)object).realmGet$modifyTime();
        if (realmGet$modifyTime != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.modifyTimeIndex, rowIndex, realmGet$modifyTime, false);
        }
        String realmGet$plateNo = ((CarUserInfoRealmProxyInterface)object).realmGet$plateNo();
        if (realmGet$plateNo != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.plateNoIndex, rowIndex, realmGet$plateNo, false);
        }
        String realmGet$registerUserId = ((CarUserInfoRealmProxyInterface)object).realmGet$registerUserId();
        if (realmGet$registerUserId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.registerUserIdIndex, rowIndex, realmGet$registerUserId, false);
        }
        String realmGet$areaName = ((CarUserInfoRealmProxyInterface)object).realmGet$areaName();
        if (realmGet$areaName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.areaNameIndex, rowIndex, realmGet$areaName, false);
        }
        // Row index of the newly created row.
        return rowIndex;
    }

    /**
     * Applies the single-object insert to each object from the iterator, looking up the table,
     * native pointer, column info and key column once for the batch. Objects already in cache are
     * skipped, so an object repeated in the iterator is written once. Objects already managed at
     * this path are only recorded with their own row index.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(com.dorneto.driver.data.bean.CarUserInfo.class);
        long tableNativePtr = table.getNativePtr();
        CarUserInfoColumnInfo columnInfo = (CarUserInfoColumnInfo) realm.schema.getColumnInfo(com.dorneto.driver.data.bean.CarUserInfo.class);
        long pkColumnIndex = table.getPrimaryKey();
        com.dorneto.driver.data.bean.CarUserInfo object = null;
        while (objects.hasNext()) {
            object = (com.dorneto.driver.data.bean.CarUserInfo) objects.next();
            // A cache hit covers objects from earlier iterations as well as any the caller put in
            // beforehand.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    // A managed object is recorded but never rewritten.
                    continue;
                }
                long rowIndex = Table.NO_MATCH;
                String primaryKeyValue = ((CarUserInfoRealmProxyInterface) object).realmGet$areaUid();
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, primaryKeyValue);
                } else {
                    // A key already in the table, including one written earlier in this batch by a
                    // different object, goes to the duplicate-key call.
                    Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                }
                // Cached before its fields are written, as in the single-object insert.
                cache.put(object, rowIndex);
                String realmGet$auditStatus = ((CarUserInfoRealmProxyInterface)object).realmGet$auditStatus();
                if (realmGet$auditStatus != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.auditStatusIndex, rowIndex, realmGet$auditStatus, false);
                }
                String realmGet$carBrand = ((CarUserInfoRealmProxyInterface)object).realmGet$carBrand();
                if (realmGet$carBrand != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.carBrandIndex, rowIndex, realmGet$carBrand, false);
                }
                String realmGet$carColour = ((CarUserInfoRealmProxyInterface)object).realmGet$carColour();
                if (realmGet$carColour != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.carColourIndex, rowIndex, realmGet$carColour, false);
                }
                String realmGet$carId = ((CarUserInfoRealmProxyInterface)object).realmGet$carId();
                if (realmGet$carId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.carIdIndex, rowIndex, realmGet$carId, false);
                }
                String realmGet$carType = ((CarUserInfoRealmProxyInterface)object).realmGet$carType();
                if (realmGet$carType != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.carTypeIndex, rowIndex, realmGet$carType, false);
                }
                String realmGet$companyName = ((CarUserInfoRealmProxyInterface)object).realmGet$companyName();
                if (realmGet$companyName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.companyNameIndex, rowIndex, realmGet$companyName, false);
                }
                String realmGet$createTime = ((CarUserInfoRealmProxyInterface)object).realmGet$createTime();
                if (realmGet$createTime != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.createTimeIndex, rowIndex, realmGet$createTime, false);
                }
                String realmGet$isTaxi = ((CarUserInfoRealmProxyInterface)object).realmGet$isTaxi();
                if (realmGet$isTaxi != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.isTaxiIndex, rowIndex, realmGet$isTaxi, false);
                }
                String realmGet$modifyTime = ((CarUserInfoRealmProxyInterface)object).realmGet$modifyTime();
                if (realmGet$modifyTime != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.modifyTimeIndex, rowIndex, realmGet$modifyTime, false);
                }
                String realmGet$plateNo = ((CarUserInfoRealmProxyInterface)object).realmGet$plateNo();
                if (realmGet$plateNo != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.plateNoIndex, rowIndex, realmGet$plateNo, false);
                }
                String realmGet$registerUserId = ((CarUserInfoRealmProxyInterface)object).realmGet$registerUserId();
                if (realmGet$registerUserId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.registerUserIdIndex, rowIndex, realmGet$registerUserId, false);
                }
                String realmGet$areaName = ((CarUserInfoRealmProxyInterface)object).realmGet$areaName();
                if (realmGet$areaName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.areaNameIndex, rowIndex, realmGet$areaName, false);
                }
            }
        }
    }

    /**
     * Like insert, but an existing row with the same key is reused rather than rejected, and every
     * non-key field is written, null included, so stale values in a reused row are cleared.
     * Example: row A1 holds plateNo X and the object has plateNo null; afterwards the cell is
     * null, while insert would have rejected the key.
     */
    public static long insertOrUpdate(Realm realm, com.dorneto.driver.data.bean.CarUserInfo object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(com.dorneto.driver.data.bean.CarUserInfo.class);
        long tableNativePtr = table.getNativePtr();
        CarUserInfoColumnInfo columnInfo = (CarUserInfoColumnInfo) realm.schema.getColumnInfo(com.dorneto.driver.data.bean.CarUserInfo.class);
        long pkColumnIndex = table.getPrimaryKey();
        long rowIndex = Table.NO_MATCH;
        String primaryKeyValue = ((CarUserInfoRealmProxyInterface) object).realmGet$areaUid();
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        // Only a missing key creates a row; a match falls through and is overwritten below.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, primaryKeyValue);
        }
        cache.put(object, rowIndex);
        String realmGet$auditStatus = ((CarUserInfoRealmProxyInterface)object).realmGet$auditStatus();
        if (realmGet$auditStatus != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.auditStatusIndex, rowIndex, realmGet$auditStatus, false);
        } else {
            // Explicit null, so an existing value in a reused row is cleared instead of left
            // behind.
            Table.nativeSetNull(tableNativePtr, columnInfo.auditStatusIndex, rowIndex, false);
        }
        String realmGet$carBrand = ((CarUserInfoRealmProxyInterface)object).realmGet$carBrand();
        if (realmGet$carBrand != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.carBrandIndex, rowIndex, realmGet$carBrand, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.carBrandIndex, rowIndex, false);
        }
        String realmGet$carColour = ((CarUserInfoRealmProxyInterface)object).realmGet$carColour();
        if (realmGet$carColour != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.carColourIndex, rowIndex, realmGet$carColour, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.carColourIndex, rowIndex, false);
        }
        String realmGet$carId = ((CarUserInfoRealmProxyInterface)object).realmGet$carId();
        if (realmGet$carId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.carIdIndex, rowIndex, realmGet$carId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.carIdIndex, rowIndex, false);
        }
        String realmGet$carType = ((CarUserInfoRealmProxyInterface)object).realmGet$carType();
        if (realmGet$carType != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.carTypeIndex, rowIndex, realmGet$carType, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.carTypeIndex, rowIndex, false);
        }
        String realmGet$companyName = ((CarUserInfoRealmProxyInterface)object).realmGet$companyName();
        if (realmGet$companyName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.companyNameIndex, rowIndex, realmGet$companyName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.companyNameIndex, rowIndex, false);
        }
        String realmGet$createTime = ((CarUserInfoRealmProxyInterface)object).realmGet$createTime();
        if (realmGet$createTime != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.createTimeIndex, rowIndex, realmGet$createTime, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.createTimeIndex, rowIndex, false);
        }
        String realmGet$isTaxi = ((CarUserInfoRealmProxyInterface)object).realmGet$isTaxi();
        if (realmGet$isTaxi != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.isTaxiIndex, rowIndex, realmGet$isTaxi, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.isTaxiIndex, rowIndex, false);
        }
        String realmGet$modifyTime = ((CarUserInfoRealmProxyInterface)object).realmGet$modifyTime();
        if (realmGet$modifyTime != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.modifyTimeIndex, rowIndex, realmGet$modifyTime, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.modifyTimeIndex, rowIndex, false);
        }
        String realmGet$plateNo = ((CarUserInfoRealmProxyInterface)object).realmGet$plateNo();
        if (realmGet$plateNo != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.plateNoIndex, rowIndex, realmGet$plateNo, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.plateNoIndex, rowIndex, false);
        }
        String realmGet$registerUserId = ((CarUserInfoRealmProxyInterface)object).realmGet$registerUserId();
        if (realmGet$registerUserId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.registerUserIdIndex, rowIndex, realmGet$registerUserId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.registerUserIdIndex, rowIndex, false);
        }
        String realmGet$areaName = ((CarUserInfoRealmProxyInterface)object).realmGet$areaName();
        if (realmGet$areaName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.areaNameIndex, rowIndex, realmGet$areaName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.areaNameIndex, rowIndex, false);
        }
        // Index of the reused or newly created row.
        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate with the same per-object rules: cached objects are skipped,
     * managed objects at this path are only recorded, matching keys reuse their row, and nulls
     * clear cells.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(com.dorneto.driver.data.bean.CarUserInfo.class);
        long tableNativePtr = table.getNativePtr();
        CarUserInfoColumnInfo columnInfo = (CarUserInfoColumnInfo) realm.schema.getColumnInfo(com.dorneto.driver.data.bean.CarUserInfo.class);
        long pkColumnIndex = table.getPrimaryKey();
        com.dorneto.driver.data.bean.CarUserInfo object = null;
        while (objects.hasNext()) {
            object = (com.dorneto.driver.data.bean.CarUserInfo) objects.next();
            // Skipping cached objects also means that when an object appears twice in the
            // iterator, the later occurrence does not overwrite the first.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                long rowIndex = Table.NO_MATCH;
                String primaryKeyValue = ((CarUserInfoRealmProxyInterface) object).realmGet$areaUid();
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
                }
                if (rowIndex == Table.NO_MATCH) {
                    // A key seen earlier in this batch reuses the row written for it, so the last
                    // object with a given key wins.
                    rowIndex = OsObject.createRowWithPrimaryKey(table, primaryKeyValue);
                }
                cache.put(object, rowIndex);
                String realmGet$auditStatus = ((CarUserInfoRealmProxyInterface)object).realmGet$auditStatus();
                if (realmGet$auditStatus != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.auditStatusIndex, rowIndex, realmGet$auditStatus, false);
                } else {
                    // Nulls are written explicitly here too, unlike the batch insert, which skips
                    // them.
                    Table.nativeSetNull(tableNativePtr, columnInfo.auditStatusIndex, rowIndex, false);
                }
                String realmGet$carBrand = ((CarUserInfoRealmProxyInterface)object).realmGet$carBrand();
                if (realmGet$carBrand != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.carBrandIndex, rowIndex, realmGet$carBrand, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.carBrandIndex, rowIndex, false);
                }
                String realmGet$carColour = ((CarUserInfoRealmProxyInterface)object).realmGet$carColour();
                if (realmGet$carColour != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.carColourIndex, rowIndex, realmGet$carColour, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.carColourIndex, rowIndex, false);
                }
                String realmGet$carId = ((CarUserInfoRealmProxyInterface)object).realmGet$carId();
                if (realmGet$carId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.carIdIndex, rowIndex, realmGet$carId, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.carIdIndex, rowIndex, false);
                }
                String realmGet$carType = ((CarUserInfoRealmProxyInterface)object).realmGet$carType();
                if (realmGet$carType != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.carTypeIndex, rowIndex, realmGet$carType, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.carTypeIndex, rowIndex, false);
                }
                String realmGet$companyName = ((CarUserInfoRealmProxyInterface)object).realmGet$companyName();
                if (realmGet$companyName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.companyNameIndex, rowIndex, realmGet$companyName, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.companyNameIndex, rowIndex, false);
                }
                String realmGet$createTime = ((CarUserInfoRealmProxyInterface)object).realmGet$createTime();
                if (realmGet$createTime != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.createTimeIndex, rowIndex, realmGet$createTime, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.createTimeIndex, rowIndex, false);
                }
                String realmGet$isTaxi = ((CarUserInfoRealmProxyInterface)object).realmGet$isTaxi();
                if (realmGet$isTaxi != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.isTaxiIndex, rowIndex, realmGet$isTaxi, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.isTaxiIndex, rowIndex, false);
                }
                String realmGet$modifyTime = ((CarUserInfoRealmProxyInterface)object).realmGet$modifyTime();
                if (realmGet$modifyTime != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.modifyTimeIndex, rowIndex, realmGet$modifyTime, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.modifyTimeIndex, rowIndex, false);
                }
                String realmGet$plateNo = ((CarUserInfoRealmProxyInterface)object).realmGet$plateNo();
                if (realmGet$plateNo != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.plateNoIndex, rowIndex, realmGet$plateNo, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.plateNoIndex, rowIndex, false);
                }
                String realmGet$registerUserId = ((CarUserInfoRealmProxyInterface)object).realmGet$registerUserId();
                if (realmGet$registerUserId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.registerUserIdIndex, rowIndex, realmGet$registerUserId, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.registerUserIdIndex, rowIndex, false);
                }
                String realmGet$areaName = ((CarUserInfoRealmProxyInterface)object).realmGet$areaName();
                if (realmGet$areaName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.areaNameIndex, rowIndex, realmGet$areaName, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.areaNameIndex, rowIndex, false);
                }
            }
        }
    }

    /**
     * Builds an unmanaged CarUserInfo holding copies of the row's current values. A null input, or
     * a depth above maxDepth, gives null. The cache keeps one copy per source object together with
     * the smallest depth at which it was filled. Example: cached at depth 2 and asked again at
     * depth 1, the same object is refilled and minDepth becomes 1; asked afterwards at depth 3, it
     * is returned without copying.
     */
    public static com.dorneto.driver.data.bean.CarUserInfo createDetachedCopy(com.dorneto.driver.data.bean.CarUserInfo realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // With maxDepth 0 only the top-level call at depth 0 produces a copy.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        com.dorneto.driver.data.bean.CarUserInfo unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new com.dorneto.driver.data.bean.CarUserInfo();
            // Cached before the fields are filled, so a path leading back to this object finds the
            // entry.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // An equal or deeper request adds nothing, because the cached copy was filled from a
            // shallower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (com.dorneto.driver.data.bean.CarUserInfo) cachedObject.object;
            }
            unmanagedObject = (com.dorneto.driver.data.bean.CarUserInfo) cachedObject.object;
            // A shallower request refills the same object and lowers the recorded depth.
            cachedObject.minDepth = currentDepth;
        }
        ((CarUserInfoRealmProxyInterface) unmanagedObject).realmSet$areaUid(((CarUserInfoRealmProxyInterface) realmObject).realmGet$areaUid());
        ((CarUserInfoRealmProxyInterface) unmanagedObject).realmSet$auditStatus(((CarUserInfoRealmProxyInterface) realmObject).realmGet$auditStatus());
        ((CarUserInfoRealmProxyInterface) unmanagedObject).realmSet$carBrand(((CarUserInfoRealmProxyInterface) realmObject).realmGet$carBrand());
        ((CarUserInfoRealmProxyInterface) unmanagedObject).realmSet$carColour(((CarUserInfoRealmProxyInterface) realmObject).realmGet$carColour());
        ((CarUserInfoRealmProxyInterface) unmanagedObject).realmSet$carId(((CarUserInfoRealmProxyInterface) realmObject).realmGet$carId());
        ((CarUserInfoRealmProxyInterface) unmanagedObject).realmSet$carType(((CarUserInfoRealmProxyInterface) realmObject).realmGet$carType());
        ((CarUserInfoRealmProxyInterface) unmanagedObject).realmSet$companyName(((CarUserInfoRealmProxyInterface) realmObject).realmGet$companyName());
        ((CarUserInfoRealmProxyInterface) unmanagedObject).realmSet$createTime(((CarUserInfoRealmProxyInterface) realmObject).realmGet$createTime());
        ((CarUserInfoRealmProxyInterface) unmanagedObject).realmSet$isTaxi(((CarUserInfoRealmProxyInterface) realmObject).realmGet$isTaxi());
        ((CarUserInfoRealmProxyInterface) unmanagedObject).realmSet$modifyTime(((CarUserInfoRealmProxyInterface) realmObject).realmGet$modifyTime());
        ((CarUserInfoRealmProxyInterface) unmanagedObject).realmSet$plateNo(((CarUserInfoRealmProxyInterface) realmObject).realmGet$plateNo());
        ((CarUserInfoRealmProxyInterface) unmanagedObject).realmSet$registerUserId(((CarUserInfoRealmProxyInterface) realmObject).realmGet$registerUserId());
        ((CarUserInfoRealmProxyInterface) unmanagedObject).realmSet$areaName(((CarUserInfoRealmProxyInterface) realmObject).realmGet$areaName());
        // The returned object is a plain model instance, independent of the row.
        return unmanagedObject;
    }

    /**
     * Overwrites every non-key field of the managed realmObject with newObject's values, nulls
     * included. areaUid is left alone because the row was found by that value. Returns realmObject
     * itself.
     */
    static com.dorneto.driver.data.bean.CarUserInfo update(Realm realm, com.dorneto.driver.data.bean.CarUserInfo realmObject, com.dorneto.driver.data.bean.CarUserInfo newObject, Map<RealmModel, RealmObjectProxy> cache) {
        ((CarUserInfoRealmProxyInterface) realmObject).realmSet$auditStatus(((CarUserInfoRealmProxyInterface) newObject).realmGet$auditStatus());
        ((CarUserInfoRealmProxyInterface) realmObject).realmSet$carBrand(((CarUserInfoRealmProxyInterface) newObject).realmGet$carBrand());
        ((CarUserInfoRealmProxyInterface) realmObject).realmSet$carColour(((CarUserInfoRealmProxyInterface) newObject).realmGet$carColour());
        ((CarUserInfoRealmProxyInterface) realmObject).realmSet$carId(((CarUserInfoRealmProxyInterface) newObject).realmGet$carId());
        ((CarUserInfoRealmProxyInterface) realmObject).realmSet$carType(((CarUserInfoRealmProxyInterface) newObject).realmGet$carType());
        ((CarUserInfoRealmProxyInterface) realmObject).realmSet$companyName(((CarUserInfoRealmProxyInterface) newObject).realmGet$companyName());
        ((CarUserInfoRealmProxyInterface) realmObject).realmSet$createTime(((CarUserInfoRealmProxyInterface) newObject).realmGet$createTime());
        ((CarUserInfoRealmProxyInterface) realmObject).realmSet$isTaxi(((CarUserInfoRealmProxyInterface) newObject).realmGet$isTaxi());
        ((CarUserInfoRealmProxyInterface) realmObject).realmSet$modifyTime(((CarUserInfoRealmProxyInterface) newObject).realmGet$modifyTime());
        ((CarUserInfoRealmProxyInterface) realmObject).realmSet$plateNo(((CarUserInfoRealmProxyInterface) newObject).realmGet$plateNo());
        ((CarUserInfoRealmProxyInterface) realmObject).realmSet$registerUserId(((CarUserInfoRealmProxyInterface) newObject).realmGet$registerUserId());
        ((CarUserInfoRealmProxyInterface) realmObject).realmSet$areaName(((CarUserInfoRealmProxyInterface) newObject).realmGet$areaName());
        // Returns the proxy that was passed in, now holding newObject's values.
        return realmObject;
    }

    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("CarUserInfo = proxy[");
        stringBuilder.append("{areaUid:");
        // Each getter runs twice, once for the null test and once for the value; a null value
        // prints as the text null.
        stringBuilder.append(realmGet$areaUid() != null ? realmGet$areaUid() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{auditStatus:");
        stringBuilder.append(realmGet$auditStatus() != null ? realmGet$auditStatus() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{carBrand:");
        stringBuilder.append(realmGet$carBrand() != null ? realmGet$carBrand() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{carColour:");
        stringBuilder.append(realmGet$carColour() != null ? realmGet$carColour() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{carId:");
        stringBuilder.append(realmGet$carId() != null ? realmGet$carId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{carType:");
        stringBuilder.append(realmGet$carType() != null ? realmGet$carType() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{companyName:");
        stringBuilder.append(realmGet$companyName() != null ? realmGet$companyName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{createTime:");
        stringBuilder.append(realmGet$createTime() != null ? realmGet$createTime() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isTaxi:");
        stringBuilder.append(realmGet$isTaxi() != null ? realmGet$isTaxi() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{modifyTime:");
        stringBuilder.append(realmGet$modifyTime() != null ? realmGet$modifyTime() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{plateNo:");
        stringBuilder.append(realmGet$plateNo() != null ? realmGet$plateNo() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{registerUserId:");
        stringBuilder.append(realmGet$registerUserId() != null ? realmGet$registerUserId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{areaName:");
        stringBuilder.append(realmGet$areaName() != null ? realmGet$areaName() : "null");
        stringBuilder.append("}");
        // Closes the list opened by proxy[ in the builder's first text.
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit row index into 32 bits by XOR-ing its two halves, the same scheme
        // Long.hashCode uses.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        io.realm.CarUserInfoRealmProxy aCarUserInfo = (io.realm.CarUserInfoRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aCarUserInfo.proxyState.getRealm$realm().getPath();
        // Null-tolerant comparison: two null paths count as equal, one null path does not.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aCarUserInfo.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Same path and table still differ if the rows differ; the row index is the final test.
        if (proxyState.getRow$realm().getIndex() != aCarUserInfo.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }

}
