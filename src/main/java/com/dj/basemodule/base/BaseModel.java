/*
 * Empty base class whose only effect is making subclasses Serializable.
 */
package com.dj.basemodule.base;

import java.io.Serializable;

public class BaseModel implements Serializable {
}
