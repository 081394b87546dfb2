// Stand-in for com.kelin.mvvmlight.base.ViewModel (the MVVM helper library is not served): the marker
// interface some view models implement. It has no members.
package com.kelin.mvvmlight.base;

public interface ViewModel {
}
