// Stand-in for Material's NavigationMenuPresenter.NavigationMenuHeaderItem (R8 name): the header
// row at the top of the navigation menu list.
package com.google.android.material.internal;

public final class i_2 implements j_2 {
}
