package app.bravotra.listeners;

import android.content.Intent;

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
    public final int mode;
    public final Base base;

    @Override
    public final Object invoke() {
        switch (mode) {
            case 0:
                return new Intent( base, PrivacyPolicy.class);
            default:
                // Resource id chosen by mod number and current screen
                int i = 2131165698;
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
                        i = 2131165698;
                        // In the default group, AboutMod and Instruction3 get 2131165698, Preview
                        // and DownloadAndRate get 2131165699, Instruction2 gets 2131165697, and
                        // Instruction1 and any other screen get 2131165693. This mapping does not
                        // follow the pattern of the numbered groups below.
                        if (clazz.equals(AboutMod.class)) {
                            i = 2131165698;
                        } else {
                            if (clazz.equals(Preview.class)) {
                                i = 2131165699;
                            } else {
                                if (clazz.equals(Instruction1.class)) {
                                    i = 2131165693;
                                } else {
                                    if (clazz.equals(Instruction2.class)) {
                                        i = 2131165697;
                                    } else {
                                        if (clazz.equals(Instruction3.class)) {
                                            i = 2131165698;
                                        } else {
                                            if (clazz.equals(DownloadAndRate.class)) {
                                                i = 2131165699;
                                            } else {
                                                i = 2131165693;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        break;
                    case 2:
                        // Mod 2: AboutMod and Instruction2 get 2131165695, Preview and
                        // Instruction3 get 2131165696, and Instruction1, DownloadAndRate and any
                        // other screen get 2131165694.
                        clazz = this.base.getClass();
                        i = 2131165695;
                        if (clazz.equals(AboutMod.class)) {
                            i = 2131165695;
                        } else {
                            if (clazz.equals(Preview.class)) {
                                i = 2131165696;
                            } else {
                                if (clazz.equals(Instruction1.class)) {
                                    i = 2131165694;
                                } else {
                                    if (clazz.equals(Instruction2.class)) {
                                        i = 2131165695;
                                    } else {
                                        if (clazz.equals(Instruction3.class)) {
                                            i = 2131165696;
                                        } else {
                                            if (clazz.equals(DownloadAndRate.class)) {
                                                i = 2131165694;
                                            } else {
                                                i = 2131165694;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        break;
                    case 3:
                        // Mod 3 uses the same three ids as mod 10: AboutMod and Instruction2 get
                        // 2131165414, Preview and Instruction3 get 2131165415, and the rest get
                        // 2131165413. The starting value 2131165415 is always replaced.
                        clazz = this.base.getClass();
                        i = 2131165415;
                        if (clazz.equals(AboutMod.class)) {
                            i = 2131165414;
                        } else {
                            if (clazz.equals(Preview.class)) {
                                i = 2131165415;
                            } else {
                                if (clazz.equals(Instruction1.class)) {
                                    i = 2131165413;
                                } else {
                                    if (clazz.equals(Instruction2.class)) {
                                        i = 2131165414;
                                    } else {
                                        if (clazz.equals(Instruction3.class)) {
                                            i = 2131165415;
                                        } else {
                                            if (clazz.equals(DownloadAndRate.class)) {
                                                i = 2131165413;
                                            } else {
                                                i = 2131165413;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        break;
                    case 4:
                        // Mod 4: AboutMod and Instruction2 get 2131165446, Preview and
                        // Instruction3 get 2131165447, and Instruction1, DownloadAndRate and any
                        // other screen get 2131165445.
                        clazz = this.base.getClass();
                        i = 2131165446;
                        if (clazz.equals(AboutMod.class)) {
                            i = 2131165446;
                        } else {
                            if (clazz.equals(Preview.class)) {
                                i = 2131165447;
                            } else {
                                if (clazz.equals(Instruction1.class)) {
                                    i = 2131165445;
                                } else {
                                    if (clazz.equals(Instruction2.class)) {
                                        i = 2131165446;
                                    } else {
                                        if (clazz.equals(Instruction3.class)) {
                                            i = 2131165447;
                                        } else {
                                            if (clazz.equals(DownloadAndRate.class)) {
                                                i = 2131165445;
                                            } else {
                                                i = 2131165445;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        break;
                    case 5:
                        // Mod 5: AboutMod and Instruction2 get 2131165382, Preview and
                        // Instruction3 get 2131165383, and the remaining screens get 2131165381.
                        clazz = this.base.getClass();
                        i = 2131165382;
                        if (clazz.equals(AboutMod.class)) {
                            i = 2131165382;
                        } else {
                            if (clazz.equals(Preview.class)) {
                                i = 2131165383;
                            } else {
                                if (clazz.equals(Instruction1.class)) {
                                    i = 2131165381;
                                } else {
                                    if (clazz.equals(Instruction2.class)) {
                                        i = 2131165382;
                                    } else {
                                        if (clazz.equals(Instruction3.class)) {
                                            i = 2131165383;
                                        } else {
                                            if (clazz.equals(DownloadAndRate.class)) {
                                                i = 2131165381;
                                            } else {
                                                i = 2131165381;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        break;
                    case 6:
                        // Mod 6: AboutMod and Instruction2 get 2131165676, Preview and
                        // Instruction3 get 2131165677, and the remaining screens get 2131165675.
                        clazz = this.base.getClass();
                        i = 2131165676;
                        if (clazz.equals(AboutMod.class)) {
                            i = 2131165676;
                        } else {
                            if (clazz.equals(Preview.class)) {
                                i = 2131165677;
                            } else {
                                if (clazz.equals(Instruction1.class)) {
                                    i = 2131165675;
                                } else {
                                    if (clazz.equals(Instruction2.class)) {
                                        i = 2131165676;
                                    } else {
                                        if (clazz.equals(Instruction3.class)) {
                                            i = 2131165677;
                                        } else {
                                            if (clazz.equals(DownloadAndRate.class)) {
                                                i = 2131165675;
                                            } else {
                                                i = 2131165675;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        break;
                    case 7:
                        // Mod 7: AboutMod and Instruction2 get 2131165369, Preview and
                        // Instruction3 get 2131165370, and the remaining screens get 2131165368.
                        clazz = this.base.getClass();
                        i = 2131165369;
                        if (clazz.equals(AboutMod.class)) {
                            i = 2131165369;
                        } else {
                            if (clazz.equals(Preview.class)) {
                                i = 2131165370;
                            } else {
                                if (clazz.equals(Instruction1.class)) {
                                    i = 2131165368;
                                } else {
                                    if (clazz.equals(Instruction2.class)) {
                                        i = 2131165369;
                                    } else {
                                        if (clazz.equals(Instruction3.class)) {
                                            i = 2131165370;
                                        } else {
                                            if (clazz.equals(DownloadAndRate.class)) {
                                                i = 2131165368;
                                            } else {
                                                i = 2131165368;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        break;
                    case 8:
                        // Mod 8: AboutMod and Instruction2 get 2131165411, Preview and
                        // Instruction3 get 2131165412, and the remaining screens get 2131165410.
                        clazz = this.base.getClass();
                        i = 2131165411;
                        if (clazz.equals(AboutMod.class)) {
                            i = 2131165411;
                        } else {
                            if (clazz.equals(Preview.class)) {
                                i = 2131165412;
                            } else {
                                if (clazz.equals(Instruction1.class)) {
                                    i = 2131165410;
                                } else {
                                    if (clazz.equals(Instruction2.class)) {
                                        i = 2131165411;
                                    } else {
                                        if (clazz.equals(Instruction3.class)) {
                                            i = 2131165412;
                                        } else {
                                            if (clazz.equals(DownloadAndRate.class)) {
                                                i = 2131165410;
                                            } else {
                                                i = 2131165410;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        break;
                    case 9:
                        // Mod 9: AboutMod and Instruction2 get 2131165796, Preview and
                        // Instruction3 get 2131165797, and the remaining screens get 2131165795.
                        clazz = this.base.getClass();
                        i = 2131165796;
                        if (clazz.equals(AboutMod.class)) {
                            i = 2131165796;
                        } else {
                            if (clazz.equals(Preview.class)) {
                                i = 2131165797;
                            } else {
                                if (clazz.equals(Instruction1.class)) {
                                    i = 2131165795;
                                } else {
                                    if (clazz.equals(Instruction2.class)) {
                                        i = 2131165796;
                                    } else {
                                        if (clazz.equals(Instruction3.class)) {
                                            i = 2131165797;
                                        } else {
                                            if (clazz.equals(DownloadAndRate.class)) {
                                                i = 2131165795;
                                            } else {
                                                i = 2131165795;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        break;
                    case 10:
                        // Mod 10 has the same ids as mod 3 but is a separate copy, so editing one
                        // case leaves the other unchanged.
                        clazz = this.base.getClass();
                        i = 2131165414;
                        if (clazz.equals(AboutMod.class)) {
                            i = 2131165414;
                        } else {
                            if (clazz.equals(Preview.class)) {
                                i = 2131165415;
                            } else {
                                if (clazz.equals(Instruction1.class)) {
                                    i = 2131165413;
                                } else {
                                    if (clazz.equals(Instruction2.class)) {
                                        i = 2131165414;
                                    } else {
                                        if (clazz.equals(Instruction3.class)) {
                                            i = 2131165415;
                                        } else {
                                            if (clazz.equals(DownloadAndRate.class)) {
                                                i = 2131165413;
                                            } else {
                                                i = 2131165413;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        break;
                    case 11:
                        // Mod 11: AboutMod and Instruction2 get 2131165460, Preview and
                        // Instruction3 get 2131165461, and the remaining screens get 2131165459.
                        clazz = this.base.getClass();
                        i = 2131165460;
                        if (clazz.equals(AboutMod.class)) {
                            i = 2131165460;
                        } else {
                            if (clazz.equals(Preview.class)) {
                                i = 2131165461;
                            } else {
                                if (clazz.equals(Instruction1.class)) {
                                    i = 2131165459;
                                } else {
                                    if (clazz.equals(Instruction2.class)) {
                                        i = 2131165460;
                                    } else {
                                        if (clazz.equals(Instruction3.class)) {
                                            i = 2131165461;
                                        } else {
                                            if (clazz.equals(DownloadAndRate.class)) {
                                                i = 2131165459;
                                            } else {
                                                i = 2131165459;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        break;
                }
                // The int is boxed to Integer because invoke returns Object.
                return i;
        }
    }

    public PolicyIntentOrIcon(Base base, int mode) {
        this.mode = mode;

        this.base = base;
    }
}
