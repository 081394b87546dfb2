// Stand-in for Realm's io.realm.Realm (the Android-only native library cannot load on the JVM): an in-memory
// store per configuration path, kept in Tables, one per bean class, a row per object keyed by its @PrimaryKey
// field. Objects go in and come out as copies made by reflection on the declared fields (static, transient and
// @Ignore fields left out), RealmLists copied element by element; no object handed in or out is ever stored.
package io.realm;

import android.content.Context;

import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;
import io.realm.exceptions.RealmException;
import io.realm.exceptions.RealmMigrationNeededException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.Row;
import io.realm.internal.SharedRealm;
import io.realm.internal.Table;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Realm extends BaseRealm {

    private static RealmConfiguration defaultConfiguration;
    private static final Map<String, SharedRealm> STORES = new HashMap<>();

    final RealmSchema schema = new RealmSchema(this);

    private Realm(RealmConfiguration configuration, SharedRealm sharedRealm) {
        super(configuration, sharedRealm);
    }

    public interface Transaction {
        void execute(Realm realm);
    }

    /**
     * The stores live in this process's memory, so a process starting (its Application calling init) starts
     * them empty.
     */
    public static synchronized void init(Context context) {
        STORES.clear();
        if (defaultConfiguration == null) {
            defaultConfiguration = new RealmConfiguration.Builder().build();
        }
    }

    public static void setDefaultConfiguration(RealmConfiguration configuration) {
        defaultConfiguration = configuration;
    }

    public static Realm getDefaultInstance() {
        RealmConfiguration configuration = defaultConfiguration;
        if (configuration == null) {
            throw new IllegalStateException("Call `Realm.init(Context)` before calling this method.");
        }
        // Each call builds a new Realm over the shared store, where Realm hands back one cached,
        // reference-counted instance per thread and configuration.
        return new Realm(configuration, open(configuration));
    }

    /**
     * The store at the configuration's path, brought to its schema version: emptied if the configuration
     * says so.
     */
    private static synchronized SharedRealm open(RealmConfiguration configuration) {
        SharedRealm sharedRealm = STORES.get(configuration.path);
        if (sharedRealm == null) {
            sharedRealm = new SharedRealm(configuration.path, configuration.schemaVersion);
            STORES.put(configuration.path, sharedRealm);
        } else if (sharedRealm.getSchemaVersion() != configuration.schemaVersion) {
            if (configuration.deleteRealmIfMigrationNeeded) {
                sharedRealm.deleteAll();
            } else {
                throw new RealmMigrationNeededException(configuration.path, "Schema version changed from "
                        + sharedRealm.getSchemaVersion() + " to " + configuration.schemaVersion + " without a migration.");
            }
            sharedRealm.setSchemaVersion(configuration.schemaVersion);
        }
        return sharedRealm;
    }

    public void executeTransaction(Transaction transaction) {
        beginTransaction();
        try {
            transaction.execute(this);
            commitTransaction();
        } catch (Throwable e) {
            if (isInTransaction()) {
                cancelTransaction();
            }
            throw e;
        }
    }

    public <E extends RealmModel> RealmQuery<E> where(Class<E> clazz) {
        return new RealmQuery<>(this, clazz);
    }

    public void delete(Class<? extends RealmModel> clazz) {
        checkIfInTransaction();
        getTable(clazz).clear();
    }

    /**
     * Adds the object as a new row; its primary key must not be stored yet.
     */
    public <E extends RealmModel> E copyToRealm(E object) {
        return copyIn(object, false);
    }

    /**
     * Adds the object, or overwrites the row holding its primary key.
     */
    public <E extends RealmModel> E copyToRealmOrUpdate(E object) {
        // For a class with no @PrimaryKey field this just adds a new row, where Realm throws
        // IllegalArgumentException because such an object cannot be updated.
        return copyIn(object, true);
    }

    public <E extends RealmModel> List<E> copyToRealmOrUpdate(Iterable<E> objects) {
        List<E> copies = new ArrayList<>();
        for (E object : objects) {
            copies.add(copyToRealmOrUpdate(object));
        }
        return copies;
    }

    public <E extends RealmModel> E copyFromRealm(E object) {
        // This copies any object, including one that was never stored, where Realm throws
        // IllegalArgumentException for an object it does not manage or that is no longer valid.
        return copyObject(object);
    }

    public <E extends RealmModel> List<E> copyFromRealm(Iterable<E> objects) {
        List<E> copies = new ArrayList<>();
        for (E object : objects) {
            copies.add(copyObject(object));
        }
        return copies;
    }

    public Table getTable(Class<? extends RealmModel> clazz) {
        String name = Table.getTableNameForClass(clazz.getSimpleName());
        synchronized (sharedRealm) {
            if (!sharedRealm.hasTable(name)) {
                sharedRealm.createTable(schemaInfo(clazz));
            }
            return sharedRealm.getTable(name);
        }
    }

    /**
     * Adds a row holding the primary key and, with acceptDefaultValue, the values a new object starts with
     * (but for excludeFields).
     */
    <E extends RealmModel> E createObjectInternal(Class<E> clazz, Object primaryKeyValue, boolean acceptDefaultValue,
                                                  List<String> excludeFields) {
        checkIfInTransaction();
        Row row = newRow(getTable(clazz), primaryKeyValue);
        if (acceptDefaultValue) {
            write(newInstance(clazz), row, excludeFields);
        }
        return read(clazz, row);
    }

    @SuppressWarnings("unchecked")
    private <E extends RealmModel> E copyIn(E object, boolean update) {
        checkIfInTransaction();
        Table table = getTable(object.getClass());
        Object key = null;
        long rowIndex = Table.NO_MATCH;
        for (Field field : fields(object.getClass())) {
            if (field.isAnnotationPresent(PrimaryKey.class)) {
                key = get(field, object);
                rowIndex = table.findFirstString(table.getPrimaryKey(), (String) key);
            }
        }
        Row row = update && rowIndex != Table.NO_MATCH ? table.getUncheckedRow(rowIndex) : newRow(table, key);
        write(object, row, Collections.<String>emptyList());
        return read((Class<E>) object.getClass(), row);
    }

    private static Row newRow(Table table, Object primaryKeyValue) {
        if (!table.hasPrimaryKey()) {
            return table.getUncheckedRow(table.addEmptyRow());
        }
        if (table.findFirstString(table.getPrimaryKey(), (String) primaryKeyValue) != Table.NO_MATCH) {
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        return table.getUncheckedRow(OsObject.createRowWithPrimaryKey(table, primaryKeyValue));
    }

    /**
     * Copies the object's fields into the row, all but its primary key (fixed when the row was made).
     */
    private void write(RealmModel object, Row row, List<String> excludeFields) {
        ColumnInfo columnInfo = schema.getColumnInfo(object.getClass());
        for (Field field : fields(object.getClass())) {
            if (!field.isAnnotationPresent(PrimaryKey.class) && !excludeFields.contains(field.getName())) {
                row.set(columnInfo.getColumnIndex(field.getName()), copyValue(get(field, object)));
            }
        }
    }

    <E extends RealmModel> E read(Class<E> clazz, Row row) {
        ColumnInfo columnInfo = schema.getColumnInfo(clazz);
        E object = newInstance(clazz);
        for (Field field : fields(clazz)) {
            set(field, object, copyValue(row.get(columnInfo.getColumnIndex(field.getName()))));
        }
        return object;
    }

    @SuppressWarnings("unchecked")
    private static <E> E copyObject(E object) {
        E copy = newInstance((Class<E>) object.getClass());
        for (Field field : fields(object.getClass())) {
            set(field, copy, copyValue(get(field, object)));
        }
        return copy;
    }

    private static Object copyValue(Object value) {
        if (!(value instanceof RealmList)) {
            return value;
        }
        RealmList<Object> copy = new RealmList<>();
        for (Object element : (RealmList<?>) value) {
            copy.add(element instanceof RealmModel ? copyObject(element) : element);
        }
        return copy;
    }

    private static OsObjectSchemaInfo schemaInfo(Class<?> clazz) {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder(clazz.getSimpleName());
        for (Field field : fields(clazz)) {
            boolean primaryKey = field.isAnnotationPresent(PrimaryKey.class);
            builder.addProperty(field.getName(), fieldType(field), primaryKey, primaryKey, false);
        }
        return builder.build();
    }

    private static RealmFieldType fieldType(Field field) {
        if (field.getType() == String.class) {
            return RealmFieldType.STRING;
        }
        if (field.getType() == RealmList.class) {
            return RealmFieldType.LIST;
        }
        // Only String and RealmList fields can be stored in this stub, unlike Realm, which also
        // stores numbers, booleans, dates, byte arrays and links to other objects.
        throw new RealmException("Field type not supported: " + field);
    }

    /**
     * The stored fields of a class.
     */
    private static List<Field> fields(Class<?> clazz) {
        List<Field> fields = new ArrayList<>();
        for (Field field : clazz.getDeclaredFields()) {
            int modifiers = field.getModifiers();
            if (!Modifier.isStatic(modifiers) && !Modifier.isTransient(modifiers) && !field.isSynthetic()
                    && !field.isAnnotationPresent(Ignore.class)) {
                field.setAccessible(true);
                fields.add(field);
            }
        }
        return fields;
    }

    private static <E> E newInstance(Class<E> clazz) {
        try {
            Constructor<E> constructor = clazz.getDeclaredConstructor();
            constructor.setAccessible(true);
            return constructor.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new RealmException("Cannot create a " + clazz.getName(), e);
        }
    }

    private static Object get(Field field, Object object) {
        try {
            return field.get(object);
        } catch (IllegalAccessException e) {
            throw new RealmException("Cannot read " + field, e);
        }
    }

    private static void set(Field field, Object object, Object value) {
        try {
            field.set(object, value);
        } catch (IllegalAccessException e) {
            throw new RealmException("Cannot write " + field, e);
        }
    }
}
