/*
 * An empty public class that declares no fields, constructors or methods.
 */
package com.syroza.audio;

public class SoundLazyLoadedMp3 {

}
