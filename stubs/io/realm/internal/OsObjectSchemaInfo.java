// Stand-in for Realm's io.realm.internal.OsObjectSchemaInfo: a class's name and its properties (the columns of
// its in-memory Table).
package io.realm.internal;

import io.realm.RealmFieldType;

import java.util.ArrayList;
import java.util.List;

/**
 * Builder collects a class name and its properties in a Java list; build() copies that list, so
 * later addProperty calls leave a built schema unchanged.
 */
public class OsObjectSchemaInfo {

    final String className;
    final List<Property> properties;

    private OsObjectSchemaInfo(String className, List<Property> properties) {
        this.className = className;
        this.properties = properties;
    }

    static final class Property {
        final String name;
        final RealmFieldType type;
        final boolean primaryKey;
        final boolean indexed;
        final boolean required;

        Property(String name, RealmFieldType type, boolean primaryKey, boolean indexed, boolean required) {
            this.name = name;
            this.type = type;
            this.primaryKey = primaryKey;
            this.indexed = indexed;
            this.required = required;
        }
    }

    public static class Builder {
        private final String className;
        private final List<Property> properties = new ArrayList<>();

        public Builder(String className) {
            this.className = className;
        }

        public Builder addProperty(String name, RealmFieldType type, boolean isPrimaryKey, boolean isIndexed, boolean isRequired) {
            properties.add(new Property(name, type, isPrimaryKey, isIndexed, isRequired));
            return this;
        }

        public OsObjectSchemaInfo build() {
            return new OsObjectSchemaInfo(className, new ArrayList<>(properties));
        }
    }
}
