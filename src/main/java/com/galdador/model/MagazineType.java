package com.galdador.model;

import java.io.Serializable;

public class MagazineType implements Serializable {
}
