// Stand-in for Material's NavigationMenuPresenter.NavigationMenuItem (R8 name): one row of the
// navigation menu list.
package com.google.android.material.internal;

public interface j_2 {
}
