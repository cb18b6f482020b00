// Stand-in for PictureSelector 2.x (not served by any registry here): the image engine type the picker is given; the stand-in draws no gallery grid, so it asks the engine for nothing.
package com.luck.picture.lib.engine;

public interface ImageEngine {
}
