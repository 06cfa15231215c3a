/*
 * A task bound to one controller and one source string. b() returns d(), which transforms the
 * string and builds a Bundle through the controller. a(Object) casts the result to a Bundle and
 * forwards it to the controller's T with a platform.
 */
package com.umeng.socialize.weixin.a;

import android.os.Bundle;

import com.umeng.socialize.bean.p;
import com.umeng.socialize.common.s;

class e_2 extends s
{
  final a_2 b;
  final String a;

  e_2(a_2 controller, String source)
  {
    super();
    this.b = controller;
    this.a = source;
  }

  protected Bundle d()
  {
    String str = com.umeng.socialize.weixin.b.a_2.a(this.a);
    return a_2.access$2800(this.b, str);
  }

  protected void a(Bundle bundle)
  {
    super.a(bundle);
    // WEIXIN_CIRCLE is chosen when the controller's k flag is set, and WEIXIN otherwise.
    this.b.T.a(bundle, this.b.k ? p.WEIXIN_CIRCLE : p.WEIXIN);
  }

  @Override
  protected void a(Object result)
  {
    a((Bundle)result);
  }

  @Override
  protected Object b()
  {
    return d();
  }
}
