/*
 * Resolves either a PrivacyPolicy intent or a drawable id from two keys read fresh on each invoke:
 * the mod number in the base activity's intent and the exact runtime class of base. The mod number
 * picks a case of the outer switch. Inside that case, a chain of equals tests over six screen
 * classes picks the id, with a fallback for any other class. Cases 2 to 11 share one
 * screen-to-suffix layout and differ only in the ids they name.
 */
package app.bravotra.listeners;

import android.content.Intent;

import com.fenberex.bravotra.R;
import com.fenberex.bravotra.ui.AboutMod;
import com.fenberex.bravotra.ui.Base;
import com.fenberex.bravotra.ui.DownloadAndRate;
import com.fenberex.bravotra.ui.Instruction1;
import com.fenberex.bravotra.ui.Instruction2;
import com.fenberex.bravotra.ui.Instruction3;
import com.fenberex.bravotra.ui.Preview;
import com.fenberex.bravotra.ui.PrivacyPolicy;

import functions.Invocable;
import util.ModNumberReader;

/**
 * Mode 0 returns an Intent for PrivacyPolicy. Every other mode returns a resource id boxed as
 * Integer, so callers must check the type of the result.
 */
public final class PolicyIntentOrIcon implements Invocable {
    /**
     * Only 0 selects the intent, and every other value, including negative ones, takes the
     * drawable path.
     */
    public final int mode;
    /**
     * Used as the context of the intent, as the source of the mod number, and as the class being
     * matched.
     */
    public final Base base;

    @Override
    public final Object invoke() {
        switch (mode) {
            case 0:
                // A new Intent is made on each call and nothing is started here, so the caller
                // decides when to use it.
                return new Intent( base, PrivacyPolicy.class);
            default:
                // Resource id chosen by mod number and current screen
                int i = R.drawable.mod1_c;
                // The mod number picks a group of ids, and the exact screen class picks one id
                // within that group. Values with no case of their own, including 0 and 1, take the
                // default group. The position of default in the switch does not affect matching.
                switch (ModNumberReader.read(this.base.getIntent())) {
                    default:
                        // equals on getClass matches only the exact class. Subclasses of these
                        // screens, and any other screen, fall through to the last else.
                        Class clazz = this.base.getClass();
                        // Every branch of the chain below assigns i, so this starting value, and
                        // the one set before the switch, never reaches the return.
                        i = R.drawable.mod1_c;
                        // In the default group, AboutMod and Instruction3 get mod1_c, Preview
                        // and DownloadAndRate get mod1_d, Instruction2 gets mod1_b, and
                        // Instruction1 and any other screen get mod1_a. This mapping does not
                        // follow the pattern of the numbered groups below.
                        if (clazz.equals(AboutMod.class)) {
                            i = R.drawable.mod1_c;
                        } else {
                            // At most one equals test in each chain can hold, because the six
                            // classes differ, so reordering the tests changes no result. Only the
                            // final else depends on none matching.
                            if (clazz.equals(Preview.class)) {
                                i = R.drawable.mod1_d;
                            } else {
                                if (clazz.equals(Instruction1.class)) {
                                    i = R.drawable.mod1_a;
                                } else {
                                    if (clazz.equals(Instruction2.class)) {
                                        i = R.drawable.mod1_b;
                                    } else {
                                        if (clazz.equals(Instruction3.class)) {
                                            i = R.drawable.mod1_c;
                                        } else {
                                            if (clazz.equals(DownloadAndRate.class)) {
                                                // Same id as Preview. For example, DownloadAndRate
                                                // with mod 0 gets mod1_d here, not the mod1_a of the
                                                // fallback.
                                                i = R.drawable.mod1_d;
                                            } else {
                                                i = R.drawable.mod1_a;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        // Without this break, control would fall into case 2 and replace i with a
                        // mod2 id, because default is written first.
                        break;
                    case 2:
                        // Mod 2: AboutMod and Instruction2 get mod2_b, Preview and
                        // Instruction3 get mod2_c, and Instruction1, DownloadAndRate and any
                        // other screen get mod2_a.
                        clazz = this.base.getClass();
                        // Same id as the AboutMod branch. Every branch below assigns i, so this
                        // value never reaches the return.
                        i = R.drawable.mod2_b;
                        if (clazz.equals(AboutMod.class)) {
                            i = R.drawable.mod2_b;
                        } else {
                            if (clazz.equals(Preview.class)) {
                                // For example, mod 2 on Preview: the AboutMod test fails, this
                                // test holds, i becomes mod2_c, and break ends the switch.
                                i = R.drawable.mod2_c;
                            } else {
                                if (clazz.equals(Instruction1.class)) {
                                    i = R.drawable.mod2_a;
                                } else {
                                    if (clazz.equals(Instruction2.class)) {
                                        i = R.drawable.mod2_b;
                                    } else {
                                        if (clazz.equals(Instruction3.class)) {
                                            i = R.drawable.mod2_c;
                                        } else {
                                            if (clazz.equals(DownloadAndRate.class)) {
                                                // Same id as the final else, so mod 2 gives
                                                // DownloadAndRate the fallback id.
                                                i = R.drawable.mod2_a;
                                            } else {
                                                i = R.drawable.mod2_a;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        // Ends case 2 before case 3 could overwrite i with a mod3 id.
                        break;
                    case 3:
                        // Mod 3 uses the same three ids as mod 10: AboutMod and Instruction2 get
                        // mod3_b, Preview and Instruction3 get mod3_c, and the rest get
                        // mod3_a. The starting value mod3_c is always replaced.
                        clazz = this.base.getClass();
                        i = R.drawable.mod3_c;
                        if (clazz.equals(AboutMod.class)) {
                            i = R.drawable.mod3_b;
                        } else {
                            if (clazz.equals(Preview.class)) {
                                i = R.drawable.mod3_c;
                            } else {
                                // For example, mod 3 on Instruction1 gives mod3_a, the same id an
                                // unmatched screen gets.
                                if (clazz.equals(Instruction1.class)) {
                                    i = R.drawable.mod3_a;
                                } else {
                                    if (clazz.equals(Instruction2.class)) {
                                        i = R.drawable.mod3_b;
                                    } else {
                                        if (clazz.equals(Instruction3.class)) {
                                            i = R.drawable.mod3_c;
                                        } else {
                                            if (clazz.equals(DownloadAndRate.class)) {
                                                // Same id as the final else, so mod 3 treats
                                                // DownloadAndRate like an unmatched screen.
                                                i = R.drawable.mod3_a;
                                            } else {
                                                i = R.drawable.mod3_a;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        // Ends case 3; without it, case 4 would replace the mod3 id.
                        break;
                    case 4:
                        // Mod 4: AboutMod and Instruction2 get mod4_b, Preview and
                        // Instruction3 get mod4_c, and Instruction1, DownloadAndRate and any
                        // other screen get mod4_a.
                        clazz = this.base.getClass();
                        // Every branch below overwrites this, as with the starting value of each
                        // case.
                        i = R.drawable.mod4_b;
                        if (clazz.equals(AboutMod.class)) {
                            i = R.drawable.mod4_b;
                        } else {
                            if (clazz.equals(Preview.class)) {
                                i = R.drawable.mod4_c;
                            } else {
                                if (clazz.equals(Instruction1.class)) {
                                    i = R.drawable.mod4_a;
                                } else {
                                    if (clazz.equals(Instruction2.class)) {
                                        i = R.drawable.mod4_b;
                                    } else {
                                        if (clazz.equals(Instruction3.class)) {
                                            // Instruction3 shares the Preview id in mod 4, so the
                                            // two screens get the same drawable.
                                            i = R.drawable.mod4_c;
                                        } else {
                                            if (clazz.equals(DownloadAndRate.class)) {
                                                // Same id as the final else, so this test only
                                                // repeats the fallback for mod 4.
                                                i = R.drawable.mod4_a;
                                            } else {
                                                i = R.drawable.mod4_a;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        // Ends case 4 before case 5 could replace i.
                        break;
                    case 5:
                        // Mod 5: AboutMod and Instruction2 get mod5_b, Preview and
                        // Instruction3 get mod5_c, and the remaining screens get mod5_a.
                        clazz = this.base.getClass();
                        i = R.drawable.mod5_b;
                        if (clazz.equals(AboutMod.class)) {
                            i = R.drawable.mod5_b;
                        } else {
                            if (clazz.equals(Preview.class)) {
                                // For example, mod 5 on Preview: the AboutMod test fails, this one
                                // holds, and i becomes mod5_c.
                                i = R.drawable.mod5_c;
                            } else {
                                if (clazz.equals(Instruction1.class)) {
                                    i = R.drawable.mod5_a;
                                } else {
                                    if (clazz.equals(Instruction2.class)) {
                                        i = R.drawable.mod5_b;
                                    } else {
                                        if (clazz.equals(Instruction3.class)) {
                                            i = R.drawable.mod5_c;
                                        } else {
                                            if (clazz.equals(DownloadAndRate.class)) {
                                                i = R.drawable.mod5_a;
                                            } else {
                                                i = R.drawable.mod5_a;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        // Ends case 5; falling through would give mod 5 screens mod6 ids.
                        break;
                    case 6:
                        // Mod 6: AboutMod and Instruction2 get mod6_b, Preview and
                        // Instruction3 get mod6_c, and the remaining screens get mod6_a.
                        clazz = this.base.getClass();
                        i = R.drawable.mod6_b;
                        if (clazz.equals(AboutMod.class)) {
                            i = R.drawable.mod6_b;
                        } else {
                            if (clazz.equals(Preview.class)) {
                                i = R.drawable.mod6_c;
                            } else {
                                if (clazz.equals(Instruction1.class)) {
                                    i = R.drawable.mod6_a;
                                } else {
                                    if (clazz.equals(Instruction2.class)) {
                                        i = R.drawable.mod6_b;
                                    } else {
                                        if (clazz.equals(Instruction3.class)) {
                                            // For example, mod 6 on Instruction3: the four earlier
                                            // tests fail, then this one holds and i becomes
                                            // mod6_c.
                                            i = R.drawable.mod6_c;
                                        } else {
                                            if (clazz.equals(DownloadAndRate.class)) {
                                                i = R.drawable.mod6_a;
                                            } else {
                                                i = R.drawable.mod6_a;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        // Ends case 6 before case 7 could replace i with a mod7 id.
                        break;
                    case 7:
                        // Mod 7: AboutMod and Instruction2 get mod7_b, Preview and
                        // Instruction3 get mod7_c, and the remaining screens get mod7_a.
                        clazz = this.base.getClass();
                        i = R.drawable.mod7_b;
                        if (clazz.equals(AboutMod.class)) {
                            i = R.drawable.mod7_b;
                        } else {
                            if (clazz.equals(Preview.class)) {
                                i = R.drawable.mod7_c;
                            } else {
                                if (clazz.equals(Instruction1.class)) {
                                    // For example, mod 7 on Instruction1 gives mod7_a, which
                                    // DownloadAndRate and unmatched screens also get.
                                    i = R.drawable.mod7_a;
                                } else {
                                    if (clazz.equals(Instruction2.class)) {
                                        i = R.drawable.mod7_b;
                                    } else {
                                        if (clazz.equals(Instruction3.class)) {
                                            i = R.drawable.mod7_c;
                                        } else {
                                            if (clazz.equals(DownloadAndRate.class)) {
                                                i = R.drawable.mod7_a;
                                            } else {
                                                i = R.drawable.mod7_a;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        // Ends case 7; without it, mod 7 screens would get mod8 ids.
                        break;
                    case 8:
                        // Mod 8: AboutMod and Instruction2 get mod8_b, Preview and
                        // Instruction3 get mod8_c, and the remaining screens get mod8_a.
                        clazz = this.base.getClass();
                        i = R.drawable.mod8_b;
                        if (clazz.equals(AboutMod.class)) {
                            i = R.drawable.mod8_b;
                        } else {
                            if (clazz.equals(Preview.class)) {
                                i = R.drawable.mod8_c;
                            } else {
                                if (clazz.equals(Instruction1.class)) {
                                    i = R.drawable.mod8_a;
                                } else {
                                    if (clazz.equals(Instruction2.class)) {
                                        // For example, mod 8 on Instruction2 gives mod8_b, the
                                        // same id as AboutMod.
                                        i = R.drawable.mod8_b;
                                    } else {
                                        if (clazz.equals(Instruction3.class)) {
                                            i = R.drawable.mod8_c;
                                        } else {
                                            if (clazz.equals(DownloadAndRate.class)) {
                                                i = R.drawable.mod8_a;
                                            } else {
                                                i = R.drawable.mod8_a;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        // Ends case 8 before case 9 could replace i.
                        break;
                    case 9:
                        // Mod 9: AboutMod and Instruction2 get mod9_b, Preview and
                        // Instruction3 get mod9_c, and the remaining screens get mod9_a.
                        clazz = this.base.getClass();
                        i = R.drawable.mod9_b;
                        if (clazz.equals(AboutMod.class)) {
                            i = R.drawable.mod9_b;
                        } else {
                            if (clazz.equals(Preview.class)) {
                                // For example, mod 9 on Preview gives mod9_c, which Instruction3
                                // also gets.
                                i = R.drawable.mod9_c;
                            } else {
                                if (clazz.equals(Instruction1.class)) {
                                    i = R.drawable.mod9_a;
                                } else {
                                    if (clazz.equals(Instruction2.class)) {
                                        i = R.drawable.mod9_b;
                                    } else {
                                        if (clazz.equals(Instruction3.class)) {
                                            i = R.drawable.mod9_c;
                                        } else {
                                            if (clazz.equals(DownloadAndRate.class)) {
                                                i = R.drawable.mod9_a;
                                            } else {
                                                i = R.drawable.mod9_a;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        // Ends case 9; without it, mod 9 screens would get mod3 ids from case 10.
                        break;
                    case 10:
                        // Mod 10 has the same ids as mod 3 but is a separate copy, so editing one
                        // case leaves the other unchanged.
                        clazz = this.base.getClass();
                        // Case 3 starts from mod3_c and this case starts from mod3_b, but both
                        // starting values are always replaced, so the results match.
                        i = R.drawable.mod3_b;
                        if (clazz.equals(AboutMod.class)) {
                            i = R.drawable.mod3_b;
                        } else {
                            if (clazz.equals(Preview.class)) {
                                i = R.drawable.mod3_c;
                            } else {
                                if (clazz.equals(Instruction1.class)) {
                                    i = R.drawable.mod3_a;
                                } else {
                                    if (clazz.equals(Instruction2.class)) {
                                        i = R.drawable.mod3_b;
                                    } else {
                                        if (clazz.equals(Instruction3.class)) {
                                            i = R.drawable.mod3_c;
                                        } else {
                                            if (clazz.equals(DownloadAndRate.class)) {
                                                i = R.drawable.mod3_a;
                                            } else {
                                                i = R.drawable.mod3_a;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        // Ends case 10 before case 11 could replace i with a mod11 id.
                        break;
                    case 11:
                        // Mod 11: AboutMod and Instruction2 get mod11_b, Preview and
                        // Instruction3 get mod11_c, and the remaining screens get mod11_a.
                        clazz = this.base.getClass();
                        i = R.drawable.mod11_b;
                        if (clazz.equals(AboutMod.class)) {
                            i = R.drawable.mod11_b;
                        } else {
                            if (clazz.equals(Preview.class)) {
                                i = R.drawable.mod11_c;
                            } else {
                                if (clazz.equals(Instruction1.class)) {
                                    // For example, mod 11 on Instruction1 gives mod11_a, which is
                                    // also the fallback id.
                                    i = R.drawable.mod11_a;
                                } else {
                                    if (clazz.equals(Instruction2.class)) {
                                        i = R.drawable.mod11_b;
                                    } else {
                                        if (clazz.equals(Instruction3.class)) {
                                            i = R.drawable.mod11_c;
                                        } else {
                                            if (clazz.equals(DownloadAndRate.class)) {
                                                i = R.drawable.mod11_a;
                                            } else {
                                                i = R.drawable.mod11_a;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        // The last case's break leaves the switch with i set by its chain, so
                        // every path to the return has assigned i.
                        break;
                }
                // The int is boxed to Integer because invoke returns Object.
                return i;
        }
    }

    /**
     * The arguments come as base then mode, the reverse of the field order. A null base is not
     * rejected here.
     */
    public PolicyIntentOrIcon(Base base, int mode) {
        this.mode = mode;

        this.base = base;
    }
}
