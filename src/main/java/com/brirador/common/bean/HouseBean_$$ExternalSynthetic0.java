package com.brirador.common.bean;

// Intentionally empty
public class HouseBean_$$ExternalSynthetic0 {}
