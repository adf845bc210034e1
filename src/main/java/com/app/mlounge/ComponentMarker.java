package com.app.mlounge;

/** Implemented by the application-level component. */
public interface ComponentMarker
{
}
