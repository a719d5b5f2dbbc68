package app.api

import d.f.d.q_2
import s.d_2
import s.h0.f
import s.h0.y

interface ConfigApi {
  @f
  fun fetchConfig(@y url: String): d_2<q_2>
}
