// Stand-in for Realm's io.realm.RealmFieldType: the column types of the in-memory store (the beans hold
// Strings and RealmLists only).
package io.realm;

public enum RealmFieldType {
    STRING,
    LIST
}
