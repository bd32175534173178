package com.galdador.model;

import java.io.Serializable;

public class TFieldConfig implements Serializable {
}
