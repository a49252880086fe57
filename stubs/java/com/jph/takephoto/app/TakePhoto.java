// Stand-in for TakePhoto (com.jph.takephoto): the photo taking service type; the app only declares fields of it.
package com.jph.takephoto.app;

public interface TakePhoto {
}
