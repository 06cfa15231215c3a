// Stands in for the in-house MVVM binding library's view-model base class (scrambled com.m.a_2 in
// the callers). The app's view models extend it; they use nothing of it.
package com.mvvm.base;

public class BaseViewModel {
}
