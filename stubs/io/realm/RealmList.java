// Stand-in for Realm's io.realm.RealmList: a plain list field of a stored bean; the store copies it, and the
// RealmObjects in it, on the way in and out.
package io.realm;

import java.util.ArrayList;

public class RealmList<E> extends ArrayList<E> {
}
