package com.google.android.gms.common.api;

// Stand-in for Google Play services' Api.ApiOptions: the options an API client is made with.
public class a_2 {
}
